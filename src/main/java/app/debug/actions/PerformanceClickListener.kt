/*
 * Times a burst of logLimit info messages through the activity's LogcatLogger, then logs the
 * elapsed milliseconds. The counter is passed in, so numbering continues where the previous click
 * stopped.
 */
package app.debug.actions

import android.view.View
import app.logger.LogcatLogger
import com.zenrodor.colombo.debug.DebugLogActivity
import app.util.LogHelper
import kotlin.jvm.internal.Ref

internal class PerformanceClickListener(private val activity: DebugLogActivity, private val counter: Ref.IntRef) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Measures how long it takes to write logLimit info messages
        val startButtonTime = System.currentTimeMillis()
        for (i in 0 until activity.logLimit) {
            val logger = activity.logger as LogcatLogger
            // Post-increment logs the current value: a first click with logLimit 100 logs 0
            // through 99 and leaves the counter at 100.
            logger.logInfo(LogHelper.buildMessage("performance counter: ").append(counter.element++).toString())
        }
        val logButtonTime = System.currentTimeMillis() - startButtonTime
        val logger = activity.logger as LogcatLogger
        logger.logInfo(LogHelper.buildMessage("performance ")
            .append(activity.logLimit)
            .append(" info,time:")
            .append(logButtonTime)
            .append(" ms")
            .toString())
    }
}
