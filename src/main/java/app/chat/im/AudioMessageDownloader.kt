/*
 * Downloads the audio file of a type 4 message into the IM directory when its AudioBody has a
 * non-empty fileUrl; any other message returns without a download.
 */
package app.chat.im

import app.core.kit.config.AppUtils
import app.im.model.AudioBody
import app.im.model.Message2
import app.net.download.Downloader
import app.net.upload.FileType
import com.galravan.photon.push.util.FileUtils

/**
 * only download audio message
 */
class AudioMessageDownloader {

    fun downloadAudio(imMessage: Message2) {
        val fileType = if (imMessage.messageType != 4) FileType.UNKNOWN else FileType.AUDIO
        // The file name is the message id followed by the current millis, e.g. id "m7" at 1000
        // gives "m71000".
        val file = FileUtils.getFile(AppUtils.getImDir(), imMessage.id + System.currentTimeMillis())
        val url = if (imMessage.messageType == 4) {
            val audioBody = imMessage.body as? AudioBody
            audioBody?.fileUrl ?: ""
        } else {
            ""
        }
        if (url.isEmpty()) {
            return
        }
        Downloader.download(url, file, AudioDownloadCallback(url, file, imMessage))
    }
}
