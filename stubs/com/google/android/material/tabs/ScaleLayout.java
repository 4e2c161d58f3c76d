/*
 * Stand-in for the ScaleLayout of the app's TabLayout fork (not served): a frame around a tab
 * title that scales it.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ScaleLayout extends FrameLayout {

    public ScaleLayout(Context context) {
        super(context);
    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleLayout(View child) {
        super(child.getContext());
        addView(child);
    }

    /** Scales the content by sx, sy. */
    public void a(float sx, float sy) {
        setScaleX(sx);
        setScaleY(sy);
    }
}
