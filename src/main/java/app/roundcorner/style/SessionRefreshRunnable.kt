/*
 * Reads the flash menu's session when it runs and uploads for its chatWith user with sending
 * enabled.
 */
package app.roundcorner.style

import app.chat.im.DaleMessageUploader
import app.util.StringUtils

internal class SessionRefreshRunnable(private val owner: DeleteMatchingHistoryConfirm)
    : Runnable {

    override fun run() {
        // The session is read at run time, not when the runnable was created.
        val session = owner.owner.owner.imSession
        if (session != null) {
            val uid = session.chatWith
            // Only sessions that already hold a message are handed on
            if (uid != null && !StringUtils.isEmpty(session.lastMsgId)) {
                DaleMessageUploader.uploadDaleMessage(uid, sendEnabled = true)
            }
        }
    }
}
