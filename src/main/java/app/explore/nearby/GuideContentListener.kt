/*
 * Runs the first step of the guide dialog's animation chain. It shows rootLayout as the scale-in
 * starts and calls startHeartAnimation when it ends.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class GuideContentListener(val dialog: VallaRiaGuideDialog) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        dialog.startHeartAnimation()
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        dialog.rootLayout!!.visibility = View.VISIBLE
    }
}
