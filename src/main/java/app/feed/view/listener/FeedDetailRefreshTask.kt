/*
 * Runnable that sets each video item's muted flag to FeedVideoHelper's auto-play setting, reaching
 * the adapter through the observer's activity.
 */
package app.feed.view.listener

import app.feed.action.FeedVideoHelper
import app.feed.cell.VideoFeedItem
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity

class FeedDetailRefreshTask(val observer: FeedDetailObserver<*>) : Runnable {

    override fun run() {
        observer.activity
                .adapter
                .models
                .forEach { item ->
                    if (item is VideoFeedItem) {
                        item.videoMoment.run {
                            muted = FeedVideoHelper.isAutoPlayEnabled
                        }
                        // notifyDataSetChanged runs once per video item rather than once after the
                        // loop, and with no video items the adapter is not notified.
                        observer.activity
                                .adapter
                                .notifyDataSetChanged()
                    }
                }
    }
}
