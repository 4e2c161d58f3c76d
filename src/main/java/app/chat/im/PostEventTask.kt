/*
 * Runnable that deletes the session for its owner's chatId and then posts VallaRiaRemovedEvent for
 * that chatId; if the delete throws, no event is posted.
 */
package app.chat.im

import app.chat.event.VallaRiaRemovedEvent
import app.im2.IMDatabaseManager
import org.greenrobot.eventbus.EventBus

class PostEventTask constructor(private val owner: VallaRiaRemoveCallback) : Runnable {
    override fun run() {
        try {
            IMDatabaseManager.getInstance().deleteSession2(1, owner.chatId, true)
            EventBus.getDefault().post(VallaRiaRemovedEvent(owner.chatId))
        } catch (e: Exception) {
        }
    }
}
