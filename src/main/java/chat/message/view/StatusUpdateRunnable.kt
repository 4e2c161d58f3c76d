/*
 * Sets extra status to 5 and saves extra through IMDatabaseManager. A null extra is first replaced
 * with an empty LinkedHashMap; a message without chatWith or id is never saved.
 */
package chat.message.view

import app.im2.IMDatabaseManager
import app.im.model.Message2

public class StatusUpdateRunnable(val imMessage: Message2) : Runnable {
    override fun run() {
        val message = imMessage
        message.chatWith?.let { chatWith ->
            if (message.extra == null) message.extra = linkedMapOf<String, String>()
            val extra = message.extra
            // Only a mutable map gets the status.
            if (extra is MutableMap) {
                extra.put("status", "5")
            }
            extra?.let {
                message.id?.let { msgId ->
                    IMDatabaseManager.getInstance().updateMessageExtra2(message.chatType, chatWith, msgId, it)
                }
            }
        }
    }
}
