/*
 * Plays a received voice message from its stored local file, or asks the chat's message repository
 * to download the audio when that file is not available. StickerMessageDelegate hands it to
 * ThreadUtils.execute when a voice bubble is tapped, and it reaches the activity through that
 * delegate.
 */
package app.chat.list

import app.chat.im.AudioPlayerManager
import app.chat.message.item.VoiceReceiveItem
import com.galravan.photon.push.util.FileUtils
import app.util.StringUtils
import app.im.model.AudioBody
import com.zenrodor.colombo.chat.view.ChatActivity
import java.io.File

class AudioSendRunnable(val outer: StickerMessageDelegate, val item: VoiceReceiveItem) : Runnable {

    override fun run() {
        val audioContent = item.message.body
        if (audioContent != null && audioContent is AudioBody) {
            // An empty path or a missing file both go to the download branch, and a body that is
            // not an AudioBody does nothing.
            if (!StringUtils.isEmpty(audioContent.localFile) && FileUtils.isFileExists(File(audioContent.localFile))) {
                val audioFile = audioContent.localFile
                if (audioFile != null) {
                    AudioPlayerManager.play(File(audioFile), item.message)
                }
            } else {
                outer.activity.chatViewModel.messageRepository.downloadAudio(item.message)
            }
        }
    }
}
