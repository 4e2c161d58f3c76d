/*
 * Drives the nearby loading view through its NearbyLoadingEndListener. At animation start, if the
 * listener has a target view, it hides that view's distance frame and refreshes the main activity
 * from the guide owner's fragment. At animation end, it lets the listener finish first and then
 * removes the loading view from layout.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout
import com.zenrodor.colombo.nearby.view.NearbyPeopleLoadingView
import sg.olaa.chat.R

class LoadingViewAnimListener(private val loadingView: NearbyPeopleLoadingView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        (loadingView.endListener as NearbyLoadingEndListener?)?.let {
            it.targetView?.let { targetView ->
                targetView.findViewById<FrameLayout>(R.id.fl_distance)?.visibility = View.INVISIBLE
                NearbyFragment.refreshMainActivityFrom(it.guideOwner.fragment)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        (loadingView.endListener as NearbyLoadingEndListener?)?.onEnd()
        // GONE comes after onEnd, and it also frees the space the loading view took in the layout.
        loadingView.visibility = View.GONE
    }
}
