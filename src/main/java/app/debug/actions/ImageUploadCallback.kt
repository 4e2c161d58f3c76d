package app.debug.actions

import android.util.Log
import app.net.upload.UploadListener
import com.zenrodor.framework.domain.Image

class ImageUploadCallback : UploadListener {
    override fun onImageReady(file: Image) {
    }

    /**
     * On failure nothing is sent; the event is only logged.
     */
    override fun onFailure(image: Image, message: String?) {
        Log.i("FeedbackModel", "onUploadFail")
    }

    /**
     * Feedback goes out only after the upload yields an originUrl, with FeedbackManager.pendingContent as
     * the content.
     */
    override fun onSuccess(file: Image) {
        Log.i("FeedbackModel", "onUploadSuccess $file")
        val originUrl = file.originUrl
        if (originUrl != null) {
            FeedbackManager.sendFeedback(FeedbackManager.pendingContent, originUrl)
        }
    }
}
