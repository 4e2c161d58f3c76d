/*
 * Tags each session in flashUidSet with chat_type 200001, using a new empty extra map when the
 * session or its extra is missing. It then queues ClearFlashSessionTask, so the set is emptied
 * only after all updates.
 */
package app.flash.match.request

import common.thread.BackgroundExecutor
import app.im2.IMDatabaseManager

class ReportVallaRiaTask : Runnable {
    override fun run() {
        FlashSessionModel.flashUidSet.forEach {
            val session = IMDatabaseManager.getInstance().findSession2(1, it)
            val extra = session?.extra ?: linkedMapOf()
            extra.put("chat_type", "200001")
            IMDatabaseManager.getInstance().updateSessionExtra2(1, it, extra)
        }
        BackgroundExecutor.execute(ClearFlashSessionTask.instance)
    }

    companion object {
        val instance = ReportVallaRiaTask()
    }
}
