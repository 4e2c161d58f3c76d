/*
 * Sends one named client event through ConfigApi.trackClientEvent and only logs the outcome;
 * nothing is retried and no state changes either way.
 */
package app.report

import android.os.Looper
import com.galravan.mdlog.MDLog
import framework.task.BackgroundTaskHelper
import app.log.ImLogger

class EventReportTask(private val eventName: String) : BackgroundTaskHelper.Task() {

    override fun doInBackground(arg: Any?): Any {
        return ConfigApi.getInstance().trackClientEvent(eventName)

    }

    override fun onSuccess(result: Any?) {
        val resultStr = result as String?
        val tag = ReportModelTag.tag
        // A null response appears as the text null after the prefix.
        val msg = "reportException result:" + resultStr
        try {
            ImLogger.logI(
                tag, "", "", 0, android.os.Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, msg
            )
        } catch (ex: Exception) {
            println("logi:" + ex.message)
        }
    }

    override fun onError(result: Exception?) {
        MDLog.printErrStackTrace("mmframework", result)
        val tag = ReportModelTag.tag
        // The exception is nullable here, so a missing exception or message is also logged as
        // null.
        val msg = "reportException e:" + result?.message
        try {
            ImLogger.logI(
                tag, "", "", 0, android.os.Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, msg
            )
        } catch (ex: Exception) {
            println("logi:" + ex.message)
        }

    }
}
