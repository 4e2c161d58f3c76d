/*
 * Drives the portrait view's animation loop. A cancelled animation resets the vertical offset of
 * both portraits to zero. An ended animation swaps the portraits only while the view is still
 * running.
 */
package app.flash.header

import android.animation.Animator
import com.zenrodor.colombo.vallaria.view.FlashMatchingPortraitView

internal class PortraitAnimatorListener(
        private val portraitView: FlashMatchingPortraitView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        portraitView.firstPortrait?.translationY = 0f
        portraitView.secondPortrait?.translationY = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        if (portraitView.running) {
            portraitView.swapPortraits()
        }
    }

}
