/*
 * Reveals the guide's text and buttons in order. descText becomes visible as its fade-in starts,
 * and both action buttons are made visible only after the fade finishes.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class GuideTextListener(val dialog: VallaRiaGuideDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        dialog.tryNowButton?.visibility = View.VISIBLE
        dialog.notNowButton?.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        dialog.descText?.visibility = View.VISIBLE
    }
}
