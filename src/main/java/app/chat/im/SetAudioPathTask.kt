/*
 * Runnable that writes the downloaded audio's local path into the stored message, keyed by
 * chatType, chatWith and message id.
 */
package app.chat.im

import app.im.model.AudioBody
import app.im2.IMDatabaseManager

class SetAudioPathTask constructor(
    private val audioMessage: AudioBody,
    private val owner: AudioDownloadCallback
) : Runnable {
    override fun run() {
        val imMessage = owner.imMessage
        // If any of these three is null, the update is skipped.
        if (imMessage.chatWith != null && audioMessage.localFile != null && imMessage.id != null) {
            IMDatabaseManager.getInstance().updateMessageLocalFile2(owner.imMessage.chatType,
                owner.imMessage.chatWith!!, owner.imMessage.id!!, audioMessage.localFile!!
            )
        }
    }
}
