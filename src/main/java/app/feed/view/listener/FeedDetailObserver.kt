/*
 * Observer for the feed details state. Each update logs a detail view while the activity is not
 * paused and pushes the new models into the adapter. It enables the title and logs a like-list
 * view for every feed item with likes. When the view model's loading is disabled, it posts a
 * FeedDetailRefreshTask on the list view, so video items are refreshed later on the main thread.
 */
package app.feed.view.listener

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.BaseFeedItem
import app.feed.upload.FeedAnalytics
import app.graphql.ResourceIds
import e.n.c.cement.viewmodel.CementState
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity

class FeedDetailObserver<T> constructor(val activity: FeedDetailsActivity) : Observer<T> {

    override fun onChanged(o: T) {
        (o as CementState).also {
            if (activity.paused.not()) {
                activity.viewModel.feedItem?.let {
                    FeedAnalytics.logMomentDetailView(it)
                }
            }
            activity.adapter.also { adapter ->
                adapter.updateModels(it.models, adapter.hasMore)
                adapter.models.forEach {
                    if (it is BaseFeedItem) {
                        it.feedData.apply {
                            // Any item with a like count above zero turns the title on; nothing
                            // here turns it off.
                            if (likeCount > 0) {
                                activity.setShowTitle(true)
                                FeedAnalytics.logLikeListView(this)
                            }
                        }
                    }
                }
                if (activity.viewModel.loadEnabled) {
                    return
                }
                activity.findViewById<RecyclerView>(ResourceIds.feed_detail_list)!!
                        .post(FeedDetailRefreshTask(this))
            }
        }
    }

}
