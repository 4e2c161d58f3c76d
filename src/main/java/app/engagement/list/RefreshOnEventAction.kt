package app.engagement.list

import app.core.action.Action1

class RefreshOnEventAction(private val fragment: TopicFeedListFragment) : Action1<String?>() {
    /**
     * The string argument is ignored; nothing happens when viewModel4 is null.
     */
    override fun call(string: String?) {
        val model = fragment.viewModel4
        model?.showLocationPermissionTip()
    }
}
