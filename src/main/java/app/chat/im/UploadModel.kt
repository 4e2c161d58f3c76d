/*
 * Starts uploads for image, audio and video chat messages and, once an upload returns URLs, writes
 * them into the message body and sends the message. dispatchMessage() queues a MessageSyncTask,
 * then picks the file and FileType from the body and calls uploadMedia(), which wraps the file for
 * ImageUploader with a MessageUploadCallback bound to this model. That callback calls back into
 * the save methods, which post an UploadEvent and send through MessageFactory. markDeleted()
 * records ids in deletedIds so the callback can discard late results for deleted messages.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import com.zenrodor.colombo.chat.MessageUploadEvent as UploadEvent
import app.chat.im.UploadProgressListener
import app.im.MessageFactory
import app.im.model.AudioBody
import app.im.model.ImageBody
import app.im.model.Message2
import app.im.model.VideoBody
import app.log.ImLogger
import app.net.upload.FileType
import app.net.upload.ImageUploader
import app.util.LogHelper
import app.base.util.thread.ThreadUtils
import java.io.File

class UploadModel constructor() {
    /**
     * Exposed as a read-only Set but added to through a cast in markDeleted(); the LinkedHashSet
     * ignores duplicate ids.
     */
    val deletedIds: Set<String> = LinkedHashSet()

    fun dispatchMessage(message: Message2, from: String) {
        ThreadUtils.execute(2, MessageSyncTask(message))
        // Codes 3, 4 and 5 upload only when the body is the matching ImageBody, AudioBody or
        // VideoBody; any other type or a mismatched body is synced but not uploaded.
        when (message.messageType) {
            3 -> {
                if (message.body is ImageBody) {
                    uploadMedia((message.body as ImageBody).localFile, message, FileType.IMG, from)
                }
            }
            4 -> {
                if (message.body is AudioBody) {
                    uploadMedia(
                        (message.body as AudioBody).localFile,
                        message,
                        FileType.AUDIO,
                        from
                    )
                }
            }
            5 -> {
                if (message.body is VideoBody) {
                    uploadMedia(
                        (message.body as VideoBody).localFile,
                        message,
                        FileType.VIDEO,
                        from
                    )
                }
            }
        }
    }

    fun uploadMedia(localPath: String?, message: Message2, mediaType: FileType, from: String) {
        val imageFiles = LinkedHashMap<String, File>()
        // localPath must not be null; a null throws NullPointerException here before any upload
        // starts.
        imageFiles["file"] = File(localPath!!)
        // Only images get a bucket key; audio and video pass null.
        val bucketKey = if (mediaType == FileType.IMG) {
            "im"
        } else null
        ImageUploader.compressAndUpload(
            imageFiles, mediaType, bucketKey, UploadProgressListener(),
            MessageUploadCallback(this, message, from, mediaType)
        )
    }

    fun saveImageMessage(url: String, thumb: String, message: Message2) {
        // The UploadEvent is posted before the body is updated and the message is sent.
        val event = UploadEvent()
        event.messageId = message.id
        event.url = url
        event.type = 1
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
        if (message.body is ImageBody) {
            (message.body as ImageBody).fileUrl = url
            (message.body as ImageBody).thumbUrl = thumb
        }
        MessageFactory.getInstance().sendMessage(message)
    }

    fun saveVideoMessage(url: String, thumb: String, message: Message2) {
        val event = UploadEvent()
        event.messageId = message.id
        event.url = url
        event.type = 1
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
        if (message.body is VideoBody) {
            (message.body as VideoBody).fileUrl = url
            (message.body as VideoBody).thumbUrl = thumb
        }
        // Only the video path queues a MessageUpdateTask before sending.
        ThreadUtils.execute(2, MessageUpdateTask(message))
        MessageFactory.getInstance().sendMessage(message)
    }

    fun saveAudioMessage(url: String, message: Message2) {
        val event = UploadEvent()
        event.messageId = message.id
        event.url = url
        event.type = 1
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
        if (message.body is AudioBody) {
            (message.body as AudioBody).fileUrl = url
        }
        MessageFactory.getInstance().sendMessage(message)
    }

    fun markDeleted(messageId: String) {
        val logText = "setDeleteId id:$messageId"
        try {
            ImLogger.log(
                "MessageUploadModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logText
            )
        } catch (ex: Exception) {
            LogHelper.printError(ex, StringBuilder("logi:"))
        }
        (deletedIds as MutableCollection<String>).add(messageId)
    }
}
