/*
 * Runs once the nearby list has data. It binds the say-hi view to the model at adapter position 0.
 * While the fragment is still loading, it points the loading view's button at the first row's
 * distance circle. It then leaves the distance animation to a NearbyLoadingEndListener that fires
 * when loading ends.
 */
package app.explore.nearby

import app.chat.binder.FeedUserItem
import app.nearby.ui.NearbyCellItem
import com.zenrodor.framework.ui.CircleImageView
import sg.olaa.chat.R

class DistanceGuideRunnable(val fragment: NearbyFragment) : Runnable {
    override fun run() {
        var item = NearbyFragment.getAdapter(fragment).getModel(0)
        if (item != null && item is NearbyCellItem) {
            item.logViewItem("page", NearbyFragment.getChannelKey(fragment))
            NearbyFragment.getSayHiView(fragment).bind(FeedUserItem.ofProfile(item.nearbyUser))
            if (NearbyFragment.isLoading(fragment)) {
                // Child 0 is the first row view attached to the RecyclerView, which need not be
                // adapter position 0 if the list has already scrolled.
                val guideLayout = NearbyFragment.getRecycleView(fragment).getChildAt(0)
                if (guideLayout != null) {
                    val location = IntArray(2)
                    val circleView: CircleImageView? = guideLayout.findViewById(R.id.distanceEdge)
                    if (circleView != null) {
                        circleView.getLocationOnScreen(location)
                        NearbyFragment.getNearbyPeopleLoadingView(fragment).setButtonPosition(location)
                    }
                    // The end listener keeps this same row view and later clears the loading flag
                    // and animates the row's distance views.
                    NearbyFragment.getNearbyPeopleLoadingView(fragment).setEndListener(NearbyLoadingEndListener(this, guideLayout))
                } else {
                    NearbyFragment.hideLoading(fragment)
                }
            }
        }
        // The flag is read again here instead of reusing the earlier check. If loading is still
        // on, the swipe guide is not shown by this run.
        if (!NearbyFragment.isLoading(fragment)) {
            NearbyFragment.showSwipeGuide(fragment)
        }
    }
}
