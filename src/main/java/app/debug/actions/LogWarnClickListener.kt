/*
 * On click, writes two warning lines through ImLogger, one tagged DebugLog and one tagged with the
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

internal class LogWarnClickListener(private val activity: DebugLogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            ImLogger.instance
                .warn("DebugLog", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "log w")
        } catch (e: Exception) {
            LogHelper.report(e, LogHelper.buildMessage("logw:"))
        }
        // Used only for its tag, and the cast throws if the logger is not a LogcatLogger.
        val imAndroid = activity.logger as LogcatLogger
        val tag = imAndroid.tag
        try {
            ImLogger.instance
                .warn(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "log w tag")
        } catch (e: Exception) {
            LogHelper.report(e, LogHelper.buildMessage("logw:"))
        }
    }
}
