/*
 * Builds a Session2 from fixed test values, with the current user as sender and the current time,
 * and saves it through IMDatabaseManager when the task runs. The returned empty string carries no
 * data.
 */
package app.im

import app.im.model.Session2
import app.im2.IMDatabaseManager
import framework.task.BackgroundTaskHelper
import app.account.AccountManager

class SendTestMessageTask:BackgroundTaskHelper.Task() {
    override fun doInBackground(o: Any?): Any? {
        var session=Session2()
        session.chatType=1
        session.chatWith="111121"
        session.lastMsgId="1111121"
        session.lastMsgFr=AccountManager.getInstance().userId
        session.lastMsgTo="2222"
        session.lastMsgContent="hahaha"
        session.lastMsgType=2
        session.lastMsgTime= System.currentTimeMillis()
        IMDatabaseManager.getInstance().saveSession2(session)
        return ""
    }
}
