package app.video.callback

import android.view.View
import app.video.event.VideoRefreshEvent
import com.zenrodor.colombo.camera.view.FeedPublishVideoPreviewActivity

class PublishClickListener(private val activity: FeedPublishVideoPreviewActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        // VideoRefreshEvent goes to m.a.a.d_2 before the activity finishes.
        m.a.a.d_2.a().c(VideoRefreshEvent())
        activity.finish()
    }
}
