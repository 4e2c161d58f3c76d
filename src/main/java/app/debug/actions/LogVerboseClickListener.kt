/*
 * On click, writes two verbose lines through ImLogger, one tagged DebugLog and one tagged with the
 * activity logger's tag. Each write is guarded separately, so a failure in the first does not stop
 * the second.
 */
package app.debug.actions

import android.os.Looper
import android.os.Process
import android.view.View
import app.log.ImLogger
import app.logger.LogcatLogger
import com.zenrodor.colombo.debug.DebugLogActivity
import app.util.LogHelper

internal class LogVerboseClickListener(private val activity: DebugLogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            ImLogger.instance
                .verbose("DebugLog", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "log v")
        } catch (e: Exception) {
            LogHelper.report(e, LogHelper.buildMessage("logv:"))
        }
        // Used only for its tag, and the cast throws if the logger is not a LogcatLogger.
        val logger = activity.logger as LogcatLogger
        val tag = logger.tag
        try {
            ImLogger.instance
                .verbose(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "log v tag")
        } catch (e: Exception) {
            LogHelper.report(e, LogHelper.buildMessage("logv:"))
        }
    }
}
