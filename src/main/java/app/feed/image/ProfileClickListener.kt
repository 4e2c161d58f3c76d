/*
 * On tap, sends a say-hi to the previewed feed's author through the activity; taps are ignored
 * while the feed or its author is null.
 */
package app.feed.image

import android.view.View
import com.zenrodor.colombo.feed.view.FeedImagePreviewActivity

class ProfileClickListener(private val activity: FeedImagePreviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val feed = activity.feed ?: return
        val author = feed.author ?: return
        activity.sendSayHi(author)
    }

}
