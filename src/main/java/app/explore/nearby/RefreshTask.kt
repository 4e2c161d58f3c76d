/*
 * A callback that records a signup with the AppsFlyer tracker and then sets the feed view model to
 * loading.
 */
package app.explore.nearby

import app.attribution.AppsFlyerTracker
import app.base.kit.callback.VoidCallback as Task

class RefreshTask(private val adapter: MomentsFeedFragment) : Task() {

    override fun call() {
        AppsFlyerTracker.trackSignup()
        adapter.viewModel.setLoading(true)
    }
}
