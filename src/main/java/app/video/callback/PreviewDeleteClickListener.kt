/*
 * Forwards a click on the preview's delete control to the activity's retakeVideo.
 */
package app.video.callback

import android.view.View
import com.zenrodor.colombo.camera.view.VideoPreviewActivity

class PreviewDeleteClickListener(private val activity:VideoPreviewActivity):View.OnClickListener {
    override fun onClick(view: View?) {
        activity.retakeVideo()
    }
}
