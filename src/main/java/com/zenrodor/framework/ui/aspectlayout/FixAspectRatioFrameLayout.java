/*
 * Sizes a FrameLayout through an AspectRatioHelper built from an aspect ratio, then clamps the
 * height between optional minimum and maximum bounds. readAttributes takes the ratio and bounds
 * from XML and creates the helper only for a positive ratio. onMeasure lets the helper compute
 * both dimensions from the incoming specs, clamps the height and passes both sizes on as EXACTLY
 * specs; with no helper it measures as a plain FrameLayout. The one-argument constructor reads no
 * attributes, so measuring stays plain until setAspectRatio is given a positive value.
 */
package com.zenrodor.framework.ui.aspectlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import lib.modules.framework.Styleables;
import lib.modules.framework.widget.aspect.AspectRatioHelper;

public class FixAspectRatioFrameLayout extends FrameLayout {
    /**
     * 0 means no ratio has been set.
     */
    public double aspectRatio;
    /**
     * -1 when unset; any non-positive bound is ignored when measuring.
     */
    public int minCalHeight;
    public int maxCalHeight;

    public AspectRatioHelper aspectHelper;

    public FixAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public FixAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.FixAspectRatioLayout);
        aspectRatio = array.getFloat(Styleables.FixAspectRatioLayout_aspectRatio, 0);
        minCalHeight = array.getDimensionPixelSize(Styleables.FixAspectRatioLayout_minCalHeight, -1);
        maxCalHeight = array.getDimensionPixelSize(Styleables.FixAspectRatioLayout_maxCalHeight, -1);
        array.recycle();

        // An unset bound reads as -1, so the bounds are compared only when a max is given.
        if (maxCalHeight > 0 && minCalHeight > maxCalHeight) {
            throw new IllegalArgumentException("minCalHeight cannot be larger than maxCalHeight");
        }

        // A ratio of 0 or below leaves aspectHelper null, so onMeasure falls back to plain
        // measuring.
        if (aspectRatio > 0) {
           aspectHelper = new AspectRatioHelper(aspectRatio);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectHelper != null) {
            // The helper leaves its results in the Integer fields read below; null means it
            // produced none.
            aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
            Integer measuredWidth = aspectHelper.measuredWidth;
            if (measuredWidth == null) {
                throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
            }
            int width = measuredWidth;
            Integer measuredHeight = aspectHelper.measuredHeight;
            if (measuredHeight == null) {
                throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
            }
            int height = measuredHeight;
            // Minimum is applied before maximum; e.g. with min 400 and max 500, a helper height of
            // 300 becomes 400 and 600 becomes 500.
            if (minCalHeight > 0 && height < minCalHeight) {
                height = minCalHeight;
            }

            if (maxCalHeight > 0 && height > maxCalHeight) {
                height = maxCalHeight;
            }
            // Both specs are EXACTLY, so FrameLayout takes these sizes and measures its children
            // against them.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.getMode(View.MeasureSpec.EXACTLY)),
                    MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.getMode(View.MeasureSpec.EXACTLY))
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(double aspectRatio) {
        // Infinite, NaN, non-positive or unchanged ratios are ignored and keep the current helper;
        // only a real change rebuilds it and requests a new layout.
        if (!Double.isInfinite(aspectRatio)) {
            if (!Double.isNaN(aspectRatio)) {
                if (this.aspectRatio != aspectRatio) {
                    if (aspectRatio <= 0) {
                        return;
                    }

                    this.aspectRatio = aspectRatio;
                    this.aspectHelper = new AspectRatioHelper(aspectRatio);
                    this.requestLayout();
                }
            }
        }
    }
}
