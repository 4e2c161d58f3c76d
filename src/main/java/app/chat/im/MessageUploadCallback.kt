/*
 * Receives the result of one media upload started by UploadModel and finishes or fails the message
 * it belongs to. On success it drops the result if the message id was marked deleted in the
 * meantime; otherwise it hands the returned URLs to the UploadModel save method matching the media
 * type, then posts a SendState on EventBus. On failure it sets the message status, queues a
 * MessageRetryTask, shows a toast and posts a SendState that carries the message.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import android.util.Log
import app.dragsort.MediaPickerReceiver
import app.im.model.Message2
import app.log.ImLogger
import app.net.upload.FileType
import app.net.upload.UploadListener
import chat.im.state.SendState
import com.zenrodor.framework.domain.Image
import app.util.LogHelper
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils

internal class MessageUploadCallback(private val uploadModel: UploadModel, val message: Message2, private val from: String, private val mediaType: FileType?) : UploadListener {
    override fun onSuccess(image: Image) {
        Log.i("qubo", "onUploadSuccess $image")
        val messageUploadModel = uploadModel
        val message = message
        val from = from
        // the message was deleted while its file was uploading
        if (messageUploadModel.deletedIds.contains(message.id)) {
            val logMessage = "messageHasDeleted id${message.id}"
            try {
                ImLogger.log(
                    "MessageUploadModel", "", "", 0, Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
                )
            } catch (ex: Exception) {
                LogHelper.printError(ex, StringBuilder("logi:"))
            }
            return
        }
        when {
            // Images and videos need both originUrl and thumbnail; if either is null nothing is
            // saved, yet the SendState below is still posted.
            mediaType === FileType.IMG -> {
                val imageUrl = image.originUrl
                if (imageUrl != null) {
                    val thumbUrl = image.thumbnail
                    if (thumbUrl != null) {
                        messageUploadModel.saveImageMessage(imageUrl, thumbUrl, message)
                    }
                }
                // Upload success is logged for images only, whether or not the URLs were present.
                MediaPickerReceiver.logUploadSuccess(from)
            }
            mediaType === FileType.AUDIO -> {
                // Audio needs only originUrl; a null URL skips saving.
                val audioUrl = image.originUrl
                if (audioUrl != null) {
                    messageUploadModel.saveAudioMessage(audioUrl, message)
                }
            }
            mediaType === FileType.VIDEO -> {
                val videoUrl = image.originUrl
                if (videoUrl != null) {
                    val thumbUrl = image.thumbnail
                    if (thumbUrl != null) {
                        messageUploadModel.saveVideoMessage(videoUrl, thumbUrl, message)
                    }
                }
            }
        }
        val state = SendState()
        state.count = 3
        org.greenrobot.eventbus.EventBus.getDefault().post(state)
    }

    override fun onFailure(image: Image, msg: String?) {
        Log.i("qubo", "onUploadFail")
        ToastUtils.show("上传失败")
        // The status is set before the retry task is queued and before the message is attached to
        // the SendState, so both carry the failed status.
        message.status = 3
        ThreadUtils.execute(2, MessageRetryTask(this))
        val state = SendState()
        state.count = 3
        state.message = message
        org.greenrobot.eventbus.EventBus.getDefault().post(state)
        MediaPickerReceiver.logUploadFailure(msg, from)
    }

    /**
     * Nothing is done here; only success and failure change the message.
     */
    override fun onImageReady(image: Image) {

    }

}
