/*
 * Hides the nearby loading view when the animation it listens to ends. A cancelled Android
 * animator also calls onAnimationEnd, so a cancel hides the view too.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zenrodor.colombo.nearby.view.NearbyPeopleLoadingView

class LoadingEndListener(private val loadingView: NearbyPeopleLoadingView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        loadingView.hideView()
    }
}
