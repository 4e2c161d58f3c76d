/*
 * Records a signup with AppsFlyerTracker, switches the nearby view model to its empty state and
 * hides the fragment's loading view.
 */
package app.explore.nearby

import app.attribution.AppsFlyerTracker
import app.base.kit.callback.VoidCallback as BaseTask
import app.feed.NearbyViewModel

class NearbyResumeTask(private val fragment: NearbyFragment) : BaseTask() {
    override fun call() {
        AppsFlyerTracker.trackSignup()
        (NearbyFragment.getViewModel(fragment) as NearbyViewModel).showEmptyState()
        NearbyFragment.hideLoading(fragment)
    }
}
