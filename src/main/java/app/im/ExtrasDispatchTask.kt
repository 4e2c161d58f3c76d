package app.im

import app.im.model.Message2
import app.im2.IMDatabaseManager

/**
 * Stores the extras of a received message (a voice message's unread status) with the message.
 */
class ExtrasDispatchTask(private val extra: Map<String, String>?, private val message: Message2) : Runnable {
    override fun run() {
        val chatWith = message.chatWith ?: return
        val id = message.id ?: return
        IMDatabaseManager.getInstance().updateMessageExtra2(message.chatType, chatWith, id, extra ?: return)
    }
}
