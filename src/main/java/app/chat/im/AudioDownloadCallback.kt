/*
 * Handles the outcome of one audio download: failures and progress are only logged, and success
 * stores the file path on the audio body, queues its database update and passes the file to
 * AudioPlayerManager.play.
 */
package app.chat.im

import android.util.Log
import app.im.model.AudioBody
import app.im.model.Message2
import app.net.download.DownloadListener
import app.base.util.thread.ThreadUtils
import com.galravan.mdlog.MDLog
import java.io.File

class AudioDownloadCallback constructor(
    val url: String,
    val file: File,
    val imMessage: Message2
) : DownloadListener {
    override fun onError(e: Exception) {
        MDLog.printErrStackTrace("imModel", e)
        Log.i("jdoe", "downloadRes onError:$url")
    }

    override fun onProgress(progress: Int) {
        Log.i("jdoe", "downloadRes onProgress:$progress")
    }

    override fun onSuccess() {
        Log.i("jdoe", "onSuccess:$url")
        // message type 4 is an audio message
        if (imMessage.messageType == 4) {
            val audioMessage = imMessage.body as? AudioBody
            if (audioMessage != null) {
                // This must come before SetAudioPathTask is queued, because that task reads
                // localFile and skips the update while it is null.
                audioMessage.localFile = file.absolutePath
                ThreadUtils.execute(2, SetAudioPathTask(audioMessage, this))
                AudioPlayerManager.play(file, imMessage)
            }
        }
    }

}
