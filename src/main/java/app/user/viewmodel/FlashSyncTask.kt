/*
 * Reconciles the database with the view model's flash chat list. In-memory sessions missing from
 * the database are saved. Stored flash-marked sessions whose chatWith no longer appears in the
 * list are deleted. FlashSessionRefresher is then queued on BackgroundExecutor.
 */
package app.user.viewmodel

import app.im2.IMDatabaseManager
import app.im.model.Session2
import common.thread.BackgroundExecutor

class FlashSyncTask(val viewModel: FlashSessionViewModel) : Runnable {

    override fun run() {
        for (session in viewModel.getChats()) {
            // Sessions without chatWith are skipped because the existence check needs a non-null
            // peer id.
            if (session.chatWith == null) continue
            if (!IMDatabaseManager.getInstance().isSessionExist2(session.chatType, session.chatWith!!)) IMDatabaseManager.getInstance().saveSession2(session)
        }

        val sourceList = ArrayList<Session2>()
        var i = 0
        val targetList = IMDatabaseManager.getInstance().findSessionList2(0, Int.MAX_VALUE, false)
        val size = targetList.size
        while (i < size) {
            val session = targetList.get(i) as Session2
            if (session.extra != null && "200001".equals(session.extra!!.get("chat_type"))) {
                sourceList.add(session)
            }
            i++
        }

        // Delete local flash sessions that are no longer returned by the server
        for (session in sourceList) {
            var found = false
            for (chat in viewModel.getChats()) {
                if (chat.chatWith == session.chatWith) found = true
            }
            if (!found) 
                // Deletion always uses chat type 1, the type that FlashChatsLoadCallback gives to
                // new sessions.
                if (session.chatWith != null) IMDatabaseManager.getInstance().deleteSession2(1, session.chatWith!!, true)
        }
        BackgroundExecutor.execute(FlashSessionRefresher(this))
    }
}
