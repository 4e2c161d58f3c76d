/*
 * Closes the video preview screen when the finish view is clicked, with no other work.
 */
package app.video.callback

import android.view.View
import com.zenrodor.colombo.camera.view.FeedPublishVideoPreviewActivity

class FinishClickListener(private val activity: FeedPublishVideoPreviewActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
