/*
 * Deletes the uid's chat-type-1 session through IMDatabaseManager when run.
 */
package app.flash.match.request

import app.im2.IMDatabaseManager

class MarkFlashReadTask(private val uid: String) : Runnable {
    override fun run() {
        IMDatabaseManager.getInstance().deleteSession2(1, uid, true)
    }
}
