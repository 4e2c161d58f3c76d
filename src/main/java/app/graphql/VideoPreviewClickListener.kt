/*
 * Starts the full-screen preview from the holder's activity, using the picked video data.
 */
package app.graphql

import android.view.View
import app.feed.upload.FeedPublishModel
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.camera.view.FeedPublishVideoPreviewActivity

/**
 * A tap on the picked video opens it full screen.
 */
class VideoPreviewClickListener(
    private val holder: FeedPublishActivity.VideoHolder,
    private val videoData: FeedPublishModel.VideoInfo2?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no picked video there is nothing to preview, so the tap is ignored.
        val video = videoData ?: return
        FeedPublishVideoPreviewActivity.start(holder.activity, video)
    }
}
