/*
 * Draws the normal text first, then a line across the full width at the bottom, painted in the
 * current text colour so it follows colour state changes.
 */
package com.zenrodor.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text row that draws a line along its bottom edge, in its text colour, so stacked rows stay
 * apart.
 */
public class DrawLineTextView extends AppCompatTextView {
    private final Paint linePaint = new Paint();

    public DrawLineTextView(Context context) {
        this(context, null);
    }

    public DrawLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is one density pixel and never under 1 px, for example 3 px on a density-3
        // screen.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(getCurrentTextColor());
        // The line is set half a stroke up from the bottom so all of it falls inside the view. A 3
        // px stroke in a 48 px view is centred at y 46.5.
        float y = getHeight() - linePaint.getStrokeWidth() / 2;
        canvas.drawLine(0, y, getWidth(), y, linePaint);
    }
}
