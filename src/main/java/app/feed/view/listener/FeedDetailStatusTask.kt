package app.feed.view.listener

import app.feed.action.FeedVideoHelper
import app.feed.cell.VideoFeedItem
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity

/**
 * Like FeedDetailRefreshTask, but it also forces autoPlay on for every video item; mute still
 * follows the auto-play setting.
 */
class FeedDetailStatusTask(val activity: FeedDetailsActivity) : Runnable {

    override fun run() {
        FeedDetailsActivity
                .getAdapter(activity)
                .models
                .forEach { item ->
                    if (item is VideoFeedItem) {
                        item.feedData.run {
                            autoPlay = true
                            muted = FeedVideoHelper.isAutoPlayEnabled()
                        }
                        FeedDetailsActivity
                                .getAdapter(activity)
                                .mObservable
                                .b()
                    }
                }
    }
}
