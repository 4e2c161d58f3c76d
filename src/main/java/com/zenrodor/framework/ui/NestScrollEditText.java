/*
 * Edit text that, while its own content can scroll, stops the parent from intercepting touches so
 * drags scroll the text instead; each constructor registers the view as its own touch listener.
 */
package com.zenrodor.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenrodor.view.OlaaEditText;

/**
 * 嵌套滚动的EditText
 */

public class NestScrollEditText extends OlaaEditText implements View.OnTouchListener{

    /**
     * scrollRange is the text layout height minus the visible text area. Example: text 500 high in
     * a 300 view with 20 px compound padding above and below gives 500 - 260 = 240, and at scrollY
     * 0 only the lower bound holds, so canScroll is true. Shorter text gives a negative range
     * where scrollY 0 meets both bounds, so the parent keeps interception. Returning false lets
     * normal EditText handling go on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int scrollY = getScrollY();
        int scrollRange = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        boolean canScroll = (scrollRange != 0) && !(scrollY <= 0 && scrollY >= scrollRange - 1);
        if (canScroll) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Interception is handed back to the parent when the finger lifts.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    public NestScrollEditText(Context context) {
        super(context, null);
        // Calling setOnTouchListener again replaces this listener and drops the parent blocking.
        setOnTouchListener(this);
    }

    public NestScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setOnTouchListener(this);
    }

    public NestScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }
}
