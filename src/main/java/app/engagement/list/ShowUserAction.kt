package app.engagement.list

import app.base.kit.callback.VoidCallback as Action0

class ShowUserAction(private val fragment: TopicFeedListFragment, private val pageId: String?) : Action0() {
    /**
     * Does nothing if feedViewModel is null when the action fires.
     */
    override fun call() {
        fragment.feedViewModel?.loadTopicData(pageId, true)
    }
}
