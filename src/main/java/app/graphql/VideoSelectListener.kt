/*
 * When the media picker reports a selected video, opens the video cut screen for a result with
 * that path. Only the path is passed on, and a null path does nothing.
 */
package app.graphql

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.user.utils.GotoPublishFeedUtils
import com.zenrodor.colombo.video.VideoCutActivity

class VideoSelectListener(val host: FeedPublishActivity.PhotoSelector) : MediaPickerReceiver.VideoSelectListener {

    override fun onVideoSelect(video: String?, duration: Long, cover: String?, width: Long, height: Long) {
        if (video != null) {
            VideoCutActivity.startForResult(host.activity, video, GotoPublishFeedUtils.cut_video_request_code)
        }
    }
}
