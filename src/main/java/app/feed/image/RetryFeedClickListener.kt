/*
 * Retries a failed feed publish on tap, ignoring repeat taps within the state's display duration.
 * It resubmits the current publish entity, re-uploading failed images first, and then sends a
 * "click" analytics event.
 */
package app.feed.image

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.feed.upload.FeedPublishModel
import app.profile.edit.ProfileEditViewModel
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.feed.view.PublishFeedStateView
import com.zenrodor.framework.domain.Image

class RetryFeedClickListener(val state: PublishFeedStateView.FailState) : View.OnClickListener {


    override fun onClick(v: View?) {
        // 防止短時間內重複點擊
        val now = System.currentTimeMillis()
        // Example: with startTime 1000 and displayDuration 2000, a tap at 2500 returns here, while
        // one at 3000 proceeds and moves startTime to now.
        if (now - state.startTime < state.displayDuration){
            return
        }
        state.startTime = System.currentTimeMillis()

        // With no publish entity, nothing is retried, but the analytics event below is still sent.
        val publishEntity = FeedPublishModel.publishState.value as FeedPublishModel.PublishEntity?
        publishEntity?.let {
            with(it) {
                val content = content
                val images: MutableList<Image>? = images?.toMutableList()
                val topic = topic
                val user = text

                // A post with video is resubmitted only if its video upload is incomplete, and
                // then returns before the image loop.
                if (hasVideo()) {
                    if(video!!.isUploadComplete(it).not())
                        FeedPublishModel.publishEntity(it, "fail")
                    return@let
                }

                //這邊只處理上傳失敗的圖
                images?.forEachIndexed { index, image ->
                    if(image.isUploadSuccess.not()){
                        // For each failed image, status is set to 0 and a new ProfileEditViewModel
                        // uploads the file. Its uploadedImage result replaces the entry at the
                        // same index and is written back to it.images.
                        image.status = 0
                        ProfileEditViewModel().run{
                            image.filePath?.let { filePath ->
                                uploadAvatar(filePath, 0, "fail")
                                uploadedImage.observe(state.publishView.context as LifecycleOwner,
                                    Observer { data ->
                                        images[index] = data!!
                                        it.images = images
                                    })
                            }
                        }
                    }
                }
                // This runs right after the uploads start; the observers above change it.images
                // later, when each upload delivers.
                FeedPublishModel.publishEntity(it, "fail")
            }
        }

        Bundle().apply {
            putString("page", "notice.system")
            putString("action", "feed.retry")
            MDLog.e("FirebaseLog", "event:click params: $this", null)
            AnalyticsTracker.analytics?.logEvent("click", this)
        }
    }

}
