package app.graphql

import android.view.View
import app.video.event.VideoRefreshEvent
import com.zenrodor.colombo.FeedPublishActivity
import org.greenrobot.eventbus.EventBus

/**
 * The delete mark on the picked video: the screen drops the video (and logs the delete) when the
 * event arrives, as it does for a delete from the video preview.
 */
class DeleteContentClickListener(private val holder: FeedPublishActivity.VideoHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(VideoRefreshEvent())
    }
}
