/*
 * On every animation frame, moves each edge of a clip rectangle from its start position by the
 * animated fraction of that edge's delta, and hands the result to the layout.
 */
package image.transition;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.galravan.imagebroswer.view.SlideImageLayout;

public class ClipBoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Rect bounds;
    public final ImageExitTransition.TransitionState state;
    public final int deltaLeft;
    public final int[] location;
    public final int deltaTop;
    public final int deltaRight;
    public final int deltaBottom;
    public final SlideImageLayout layout;

    public ClipBoundsUpdateListener(ImageExitTransition transition, Rect rect, ImageExitTransition.TransitionState state, int deltaLeft, int location[], int deltaTop, int deltaRight, int deltaBottom, SlideImageLayout layout) {
        bounds = rect;
        this.state = state;
        this.deltaLeft = deltaLeft;
        this.location = location;
        this.deltaTop = deltaTop;
        this.deltaRight = deltaRight;
        this.deltaBottom = deltaBottom;
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        // Example: startBounds.left 108, deltaLeft -8, fraction 0.5 and location[0] 0 give
        // (int)(108 - 4) - 0 = 104. The float sum is truncated toward zero before the screen
        // offset is subtracted.
        bounds.left = (int) ((float) state.startBounds.left + (float) deltaLeft * fraction) - location[0];
        bounds.top = (int) ((float) state.startBounds.top + (float) deltaTop * fraction) - location[1];
        bounds.right = (int) ((float) state.startBounds.right + (float) deltaRight * fraction) - location[0];
        bounds.bottom = (int) ((float) state.startBounds.bottom + (float) deltaBottom * fraction) - location[1];
        // The same Rect instance is refilled and passed on every frame, rather than a new one each
        // time.
        layout.setClipBound(bounds);
    }
}
