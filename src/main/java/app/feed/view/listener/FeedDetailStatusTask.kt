/*
 * Runnable that turns on autoPlay for every video item in the details adapter and sets its muted
 * flag from FeedVideoHelper's auto-play setting.
 */
package app.feed.view.listener

import app.feed.action.FeedVideoHelper
import app.feed.cell.VideoFeedItem
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity

class FeedDetailStatusTask(val activity: FeedDetailsActivity) : Runnable {

    override fun run() {
        activity
                .adapter
                .models
                .forEach { item ->
                    if (item is VideoFeedItem) {
                        item.videoMoment.run {
                            autoPlay = true
                            // When auto-play is enabled the item is muted; otherwise it is
                            // unmuted.
                            muted = FeedVideoHelper.isAutoPlayEnabled
                        }
                        // Notifies the adapter once for each video item, and not at all when there
                        // are none.
                        activity
                                .adapter
                                .notifyDataSetChanged()
                    }
                }
    }
}
