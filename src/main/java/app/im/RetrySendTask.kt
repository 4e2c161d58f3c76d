package app.im

import app.im2.IMDatabaseManager

/**
 * Stores the status SendCallback gave a message that the server answered with code 100017.
 */
class RetrySendTask(private val callback: SendCallback) : Runnable {
    override fun run() {
        val message = callback.message
        if (message.chatWith != null && message.id != null) {
            IMDatabaseManager.getInstance()
                .updateMessageStatus2(message.chatType, message.chatWith!!, message.id!!, message.status)
        }
    }
}
