package app.engagement.list

import app.base.kit.callback.StringCallback as Action1

class RefreshOnEventAction(private val fragment: TopicFeedListFragment) : Action1() {
    /**
     * The string argument is ignored; nothing happens when feedViewModel is null.
     */
    override fun call(string: String?) {
        fragment.feedViewModel?.showLocationPermissionTip()
    }
}
