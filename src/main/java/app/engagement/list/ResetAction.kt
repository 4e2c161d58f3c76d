package app.engagement.list

import app.attribution.AppsFlyerTracker
import app.core.action.Action0

class ResetAction(private val fragment: TopicFeedListFragment) : Action0() {
    override fun call() {
        // trackSignup runs even when viewModel4 is null and nothing follows.
        AppsFlyerTracker.instance.trackSignup()
        val model = fragment.viewModel4
        model?.showLocationPermissionTip()
    }
}
