package app.sayhi

import android.os.Looper
import android.os.Process
import app.chat.event.RefreshEvent
import app.im2.IMDatabaseManager
import app.log.ImLogger
import app.util.LogHelper
import org.greenrobot.eventbus.EventBus

/**
 * Clears the unread count of the open chat's session, in the background: when the chat is opened
 * (newMessage false) and when a message from its peer arrives while it is open (newMessage true).
 * The chat list is asked to redraw when a count was cleared.
 */
class ChatUnreadResetTask(private val viewModel: ChatViewModel, private val newMessage: Boolean) : Runnable {

    override fun run() {
        val uid = viewModel.chatUid
        val unread = IMDatabaseManager.getInstance().getSessionUnreadCount2(1, uid)
        try {
            ImLogger.i("imChatList", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "resetUnread uid:$uid unread:$unread newMessage:$newMessage")
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }
        if (unread > 0 && IMDatabaseManager.getInstance().isSessionExist2(1, uid)) {
            IMDatabaseManager.getInstance().updateSessionUnreadCount2(1, uid, 0)
            EventBus.getDefault().post(RefreshEvent())
        }
    }
}
