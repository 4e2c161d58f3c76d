/*
 * Moves from video preview to feed publishing. On click it opens FeedPublishActivity with the
 * recorded video, logs a "click" analytics event, and then closes the preview.
 */
package app.video.callback

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.camera.view.VideoPreviewActivity

class PublishNextClickListener(private val activity:VideoPreviewActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        // When videoData is null the click does nothing: no navigation, no event, and the screen
        // stays open.
        activity.videoData?.let { videoInfo ->
            FeedPublishActivity.startWithVideo(activity, videoInfo, activity.videoFrom, "", "")
            Bundle().apply {
                putString("page", "video.preview")
                putString("action", "video.next")
                putString("category", activity.videoFrom)
            }.run {
                MDLog.e("FirebaseLog", "event:click params: $this", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("click", this)
            }
            activity.finish()
        }
    }
}
