/*
 * On click, writes a debug line through ImLogger under the DebugLog tag, then one through the
 * activity's logger, which must be a LogcatLogger.
 */
package app.debug.actions

import android.os.Looper
import android.os.Process
import android.view.View
import app.log.ImLogger
import app.logger.LogcatLogger
import com.zenrodor.colombo.debug.DebugLogActivity
import app.util.LogHelper

internal class LogDebugClickListener(private val activity: DebugLogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            ImLogger.instance
                .debug("DebugLog", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "log d")
        } catch (e: Exception) {
            // Reported, not rethrown, so the second log still runs.
            LogHelper.report(e, LogHelper.buildMessage("logd:"))
        }
        val imAndroid = activity.logger as LogcatLogger
        imAndroid.logDebug("log d tag")
    }
}
