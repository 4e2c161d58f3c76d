/*
 * Makes topLayout visible as soon as its scale-and-fade animation starts; it does nothing when the
 * animation ends.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class GuideTopListener(val dialog: VallaRiaGuideDialog) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        dialog.topLayout!!.visibility = View.VISIBLE
    }
}
