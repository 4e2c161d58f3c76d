/*
 * Forwards the start and end of the exit animation set to the callback held by its owning
 * ImageExitTransition, and does nothing when no callback is set.
 */
package image.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 退出动画监听器
 */
public class ExitAnimatorListener extends AnimatorListenerAdapter {

    public final ImageExitTransition owner;

    public ExitAnimatorListener(ImageExitTransition owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The callback is read afresh at each event, so one set or cleared after the animation
        // starts still decides whether onTransitionEnd runs.
        if (ImageExitTransition.getCallback(owner) != null) {
            ImageExitTransition.getCallback(owner).onTransitionEnd();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (ImageExitTransition.getCallback(owner) != null) {
            ImageExitTransition.getCallback(owner).onTransitionStart(animator);
        }
    }
}
