/*
 * Click handler that closes the video preview by finishing its activity.
 */
package app.feed.view.listener

import android.view.View
import com.zenrodor.colombo.feed.view.Activity.FeedVideoPreviewActivity

class VideoPreviewCloseListener(val activity: FeedVideoPreviewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
