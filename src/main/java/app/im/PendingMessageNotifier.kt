package app.im

import app.im.model.Message2
import app.im2.IMDatabaseManager
import app.im2.IMModel
import common.thread.BackgroundExecutor

/**
 * Tells the senders of messages that arrived while their chat is open that they were read: the
 * messages are marked read (6) in the IM store and one read receipt goes to each sender.
 */
object PendingMessageNotifier {

    @JvmStatic
    fun notifyPendingMessages(messages: List<Message2>) {
        BackgroundExecutor.execute(2, Runnable {
            val idsByPeer = LinkedHashMap<String, MutableList<String>>()
            for (message in messages) {
                val peer = message.chatWith ?: message.from ?: continue
                val id = message.id ?: continue
                IMDatabaseManager.getInstance().updateMessageStatus2(message.chatType, peer, id, 6)
                idsByPeer.getOrPut(peer) { ArrayList() }.add(id)
            }
            val self = IMModel.getInstance().currentUserId
            for ((peer, ids) in idsByPeer) {
                IMModel.getInstance().sendReadMessage2(self, peer, ids, null)
            }
        })
    }
}
