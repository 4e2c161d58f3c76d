/*
 * Deletes the message behind a PendingAction's item. It removes the message from the IM database
 * when it has a chat partner, marks its id deleted in the message sender, and posts a
 * ChatRefreshEvent.
 */
package app.chat.list

import app.chat.event.ChatRefreshEvent
import app.chat.message.item.BaseMessageItem
import app.im2.IMDatabaseManager
import com.zenrodor.colombo.chat.view.ChatActivity

class ForwardRunnable(val owner: PendingAction) : Runnable {

    override fun run() {
        val item = owner.item
        if (item is BaseMessageItem) {
            val message = item.message
            val messageId = message.id
            if (messageId != null) {
                val contact = message.chatWith
                if (contact != null) {
                    IMDatabaseManager.getInstance().deleteMessage2(message.chatType, contact, messageId)
                }
                owner.activity.chatViewModel.messageSender.markDeleted(messageId)
            }
            // This is posted even when the message has no id, as long as the item is a message
            // item.
            org.greenrobot.eventbus.EventBus.getDefault().post(ChatRefreshEvent())
        }
    }
}
