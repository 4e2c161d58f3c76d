package app.engagement.list

import app.attribution.AppsFlyerTracker
import app.base.kit.callback.VoidCallback as Action0

class ResetAction(private val fragment: TopicFeedListFragment) : Action0() {
    override fun call() {
        // trackSignup runs even when feedViewModel is null and nothing follows.
        AppsFlyerTracker.trackSignup()
        fragment.feedViewModel?.showLocationPermissionTip()
    }
}
