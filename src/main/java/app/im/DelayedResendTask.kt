package app.im

import app.im2.IMDatabaseManager

/**
 * Stores a message the server accepted, with the status SendCallback gave it and the server's
 * message time (a time of 0 keeps the local one).
 */
class DelayedResendTask(private val callback: SendCallback, private val time: Long) : Runnable {
    override fun run() {
        val message = callback.message
        if (time > 0) {
            message.time = time
        }
        IMDatabaseManager.getInstance().updateMessage2(message)
    }
}
