/*
 * Sends debug and info messages under a fixed tag to ImLogger.instance, with the current and main
 * thread ids. Any exception the logger throws is caught and passed to LogHelper, so it never
 * reaches the caller.
 */
package app.logger

import android.os.Looper
import android.os.Process
import app.log.ImLogger
import app.util.LogHelper

class LogcatLogger(val tag: String): Logger {

    fun logDebug(msg: String) {
        try {
            ImLogger.instance.debug(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, msg)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logd:"))
        }
    }

    fun logInfo(msg: String) {
        try {
            ImLogger.instance.info(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, msg)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }
    }
}
