/*
 * Runs the second step of the guide's animation chain. It shows heartLayout as the heart's bounce
 * begins and, when the bounce ends, starts the top, text and avatar animations.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class GuideHeartListener(val dialog: VallaRiaGuideDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        dialog.startTopAnimation()
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        dialog.heartLayout!!.visibility = View.VISIBLE
    }
}
