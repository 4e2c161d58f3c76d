/*
 * On click, writes two error lines through ImLogger, one tagged DebugLog and one tagged with the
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

internal class LogErrorClickListener(private val activity: DebugLogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            ImLogger.instance
                .error("DebugLog", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "log e")
        } catch (e: Exception) {
            LogHelper.report(e, LogHelper.buildMessage("loge:"))
        }
        // Used only for its tag, and the cast throws if the logger is not a LogcatLogger.
        val imLogger = activity.logger as LogcatLogger
        val tag = imLogger.tag
        try {
            ImLogger.instance
                .error(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "log e tag")
        } catch (e: Exception) {
            LogHelper.report(e, LogHelper.buildMessage("loge:"))
        }
    }
}
