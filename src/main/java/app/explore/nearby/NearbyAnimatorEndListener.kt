/*
 * Chains the distance animation: when an animator ends, it passes the same three views back to
 * NearbyFragment.animateViews for the next step.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class NearbyAnimatorEndListener(val fragment:NearbyFragment, val distance:View, val distanceBg:View, val circle:View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        NearbyFragment.animateViews(fragment, distance, distanceBg, circle)
    }
}
