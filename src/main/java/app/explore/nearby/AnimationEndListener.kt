/*
 * Once an animation ends, sets the fragment's mSwipeGuideIsEnable flag first and only then calls
 * its showSwipeGuide.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(val nearbyFragmentRef: NearbyFragment) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        nearbyFragmentRef.mSwipeGuideIsEnable = true
        nearbyFragmentRef.showSwipeGuide()
    }
}
