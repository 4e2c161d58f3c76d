/*
 * Deletes each IM session returned by the database manager one by one, then posts a FlagHolder
 * event and shows a completion toast.
 */
package app.debug.actions

import chat.im.state.FlagHolder
import app.im2.IMDatabaseManager
import base.util.ToastUtils
import org.greenrobot.eventbus.EventBus

object ImCleanupTask: Runnable {
    override fun run() {
        val sessions =IMDatabaseManager.getInstance().findSessionList2(0, Integer.MAX_VALUE, false)
        for (session in sessions) {
            // A failing session only shows a toast and the loop continues, so the event and the
            // completion toast below are still sent.
            try{
                val chatWith: String? = session.chatWith
                if (chatWith != null) {
                    IMDatabaseManager.getInstance().deleteSession2(1, chatWith, true)
                }
            }
            catch (e:Exception)
            {
                ToastUtils.show("清理im失败")
            }
        }
        val flagHolder = FlagHolder()

        EventBus.getDefault().post(flagHolder)
        ToastUtils.show("清理im数据库完成")
    }
}
