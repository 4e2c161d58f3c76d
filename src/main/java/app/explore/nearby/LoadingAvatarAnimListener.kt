/*
 * An animation listener for one avatar. At start it shows the loading view, and each time an
 * animation ends it adds one to the avatar view's progress.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zenrodor.colombo.nearby.view.NearbyPeopleLoadingAvatarView

class LoadingAvatarAnimListener(val avatarView: NearbyPeopleLoadingAvatarView, private val loadingView : View) :
    AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        loadingView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Once progress equals count (for example, on the third end when count is 3), the loading
        // view held by the end listener is hidden and the animations are cancelled. A null
        // listener skips the hide step.
        avatarView.progress ++
        if (avatarView.progress == avatarView.count) {
            (avatarView.endListener as LoadingAvatarCallback?)?.loadingView?.hideView()
            avatarView.cancelAnimations()
        }
    }
}
