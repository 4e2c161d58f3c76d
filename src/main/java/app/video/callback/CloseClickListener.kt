/*
 * Closes the video preview screen when the close view is clicked, with no other work.
 */
package app.video.callback

import android.view.View
import com.zenrodor.colombo.camera.view.FeedPublishVideoPreviewActivity

class CloseClickListener(private val activity:FeedPublishVideoPreviewActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
