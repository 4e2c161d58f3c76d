/*
 * Handles the end of a video upload. On the main thread it updates the shared
 * FeedPublishModel.publishState and logs an olaa_task analytics event. Each event is tagged with
 * the category given when the callback was built.
 */
package app.feed.upload

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.net.upload.UploadListener
import app.resources.strings2.common.coroutine.createScope
import app.resources.strings2.common.coroutine.launch
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.domain.Image
import kotlinx.coroutines.Dispatchers

class VideoUploadCallback(private val category: String) : UploadListener {
    override fun onSuccess(file: Image) {
        Dispatchers.Main.createScope().launch {
            val it = FeedPublishModel.publishState.value
            if (it != null) {
                // Success sets 95, above the 0 to 90 range UploadProgressListener writes. The
                // uploaded file's url and id are copied only when the state has a video.
                it.status = 95
                it.video?.url = file.originUrl
                it.video?.id = file.id
            }
            FeedPublishModel.publishState.value = it
            // These parameters match the ones onFailure sends, except result, which is 1 here and
            // 0 there.
            val bundle = Bundle().apply {
                putString("page", "user.pic")
                putString("action", "status.upload")
                putString("classification", "video")
                putString("category", category)
                putString("result", "1")
            }
            MDLog.e("FirebaseLog", "event:olaa_task params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("olaa_task", bundle)
        }
    }

    override fun onFailure(image: Image, error: String?) {
        Dispatchers.Main.createScope().launch {
            val it = FeedPublishModel.publishState.value
            if (it != null) {
                // A status of -1 marks failure, and the video fields are left as they were.
                it.status = -1
            }
            FeedPublishModel.publishState.value = it
            val bundle = Bundle().apply {
                putString("page", "user.pic")
                putString("action", "status.upload")
                putString("classification", "video")
                putString("category", category)
                putString("result", "0")
            }
            MDLog.e("FirebaseLog", "event:olaa_task params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("olaa_task", bundle)
        }
    }

    /**
     * A ready image changes neither state nor analytics; only success and failure do.
     */
    override fun onImageReady(file: Image) {

    }

}
