/*
 * Draws a translucent white gradient band over the children after they are drawn, shifted sideways
 * by maskOffset. startShimmer sizes the band to a third of the width and runs an endless
 * ValueAnimator whose updates go to ShimmerAnimatorUpdater. The static maskOffset accessors let
 * code outside the instance move the band. While the width is still 0, startShimmer registers a
 * ShimmerStartOnDraw pre-draw listener instead and returns. Detaching removes that pending
 * listener and cancels the animator.
 */
package com.zenrodor.framework.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ui.widget.ShimmerAnimatorUpdater;
import ui.widget.ShimmerStartOnDraw;

/**
 * FrameLayout that sweeps a light band across its children, left to right and over again, while
 * the shimmer runs. Started before the layout has a width, it starts on the first pre-draw.
 */
public class ShimmerLayout extends FrameLayout {
    private static final int SHIMMER_DURATION = 1500;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskOffset;
    private int maskWidth;
    private ValueAnimator animator;
    private ShimmerStartOnDraw startOnDraw;

    public ShimmerLayout(Context context) {
        super(context);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setMaskOffset(ShimmerLayout layout, int maskOffset) {
        layout.maskOffset = maskOffset;
    }

    public static int getMaskOffset(ShimmerLayout layout) {
        return layout.maskOffset;
    }

    public void startShimmer() {
        // Only one animator runs at a time, so repeated calls do nothing while a shimmer runs.
        if (animator != null) {
            return;
        }
        int width = getWidth();
        if (width == 0) {
            startOnDraw = new ShimmerStartOnDraw(this);
            getViewTreeObserver().addOnPreDrawListener(startOnDraw);
            return;
        }
        startOnDraw = null;
        // The band is a third of the width and at least 1 px, so a 300 px view gets a 100 px band.
        maskWidth = Math.max(1, width / 3);
        // The gradient is clear at both ends and most opaque in the middle, which gives the band
        // soft edges; CLAMP keeps everything past the ends clear.
        maskPaint.setShader(new LinearGradient(0, 0, maskWidth, 0,
                new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        // The band starts just left of the view and runs until it has left on the right.
        animator = ValueAnimator.ofInt(0, width + maskWidth);
        // Each sweep runs from 0 to width + maskWidth in 1500 ms and repeats until cancelled, for
        // example 0 to 400 for a 300 px view.
        animator.setDuration(SHIMMER_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ShimmerAnimatorUpdater(this, -maskWidth, maskWidth));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing both the pending listener and the animator leaves the view ready for a fresh
        // startShimmer once it is attached again.
        if (startOnDraw != null) {
            getViewTreeObserver().removeOnPreDrawListener(startOnDraw);
            startOnDraw = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No band is drawn until the animator exists, so a deferred start draws nothing yet.
        if (animator == null) {
            return;
        }
        int save = canvas.save();
        // The band is drawn from 0 to maskWidth in a space translated by maskOffset, and
        // restoreToCount undoes the translate.
        canvas.translate(maskOffset, 0);
        canvas.drawRect(0, 0, maskWidth, getHeight(), maskPaint);
        canvas.restoreToCount(save);
    }
}
