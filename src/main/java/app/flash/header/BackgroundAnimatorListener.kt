package app.flash.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * On the content container's scale-in: the container shows as its scale-in starts.
 */
internal class BackgroundAnimatorListener(private val flashView: FlashUnlockView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        flashView.contentContainer?.visibility = View.VISIBLE
    }
}
