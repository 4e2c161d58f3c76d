/*
 * On publish click, broadcasts a VideoRefreshEvent on the default EventBus and then closes the
 * preview activity.
 */
package app.video.callback

import android.view.View
import app.video.event.VideoRefreshEvent
import com.zenrodor.colombo.camera.view.FeedPublishVideoPreviewActivity

class PublishClickListener(private val activity: FeedPublishVideoPreviewActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        // VideoRefreshEvent goes to EventBus before the activity finishes.
        org.greenrobot.eventbus.EventBus.getDefault().post(VideoRefreshEvent())
        activity.finish()
    }
}
