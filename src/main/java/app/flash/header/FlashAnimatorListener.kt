/*
 * Watches the last step of the enter animation, the right photo's rotation. It lifts the dismiss
 * lock and, if that step finished without being canceled, starts the flash unlock SVGA animation.
 */
package app.flash.header

import android.animation.Animator

internal class FlashAnimatorListener constructor(private val flashView: FlashUnlockView) : Animator.AnimatorListener {
    private var canceled = false

    override fun onAnimationCancel(animator: Animator) {
        canceled = true
        flashView.canDismiss = true
    }

    override fun onAnimationEnd(animator: Animator) {
        // Animator.cancel() calls onAnimationCancel and then onAnimationEnd. This flag stops a
        // canceled run, such as the one stopped in onDetachedFromWindow, from starting the SVGA.
        if (!canceled) {
            flashView.svgaView?.loadSVGAAnimWithListener("flash_unlock.svga", 1, null, true)
        }
        flashView.canDismiss = true
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        // Reset here so a restarted rotation can play the SVGA again.
        canceled = false
    }
}
