/*
 * Click handler that tracks a video click for the previewed feed's author; nothing happens when
 * the feed or its author is missing.
 */
package app.feed.view.listener

import android.view.View
import com.zenrodor.colombo.feed.view.Activity.FeedVideoPreviewActivity

class VideoPreviewActionListener(val activity: FeedVideoPreviewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        FeedVideoPreviewActivity.getFeed(activity)?.also {
            it.author?.also { author -> FeedVideoPreviewActivity.trackVideoClick(activity, author) }
        }
    }
}
