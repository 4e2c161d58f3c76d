/*
 * Load-more listener for the topic selection list.
 */
package app.topic.ui

import com.zenrodor.colombo.topic.view.TopicSelectActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView

class TopicLoadMoreListener(private val activity: TopicSelectActivity) : LoadMoreRecyclerView.OnLoadMoreListener {

    override fun onRetry() {
        // Retrying reloads the topics with false and an empty list; this does nothing if the
        // activity has no view model. Scrolling to load more triggers no action.
        activity.getTopicViewModel()?.apply {
            loadTopics(false, emptyList())
        }
    }

    override fun onLoadMore() {
    }

}
