/*
 * Logs the result of the visit-profile mutation through ImLogger: a debug entry on success, and an
 * error entry carrying the code and message on failure. Each entry is tagged with the process id,
 * the current thread id and the main thread id.
 */
package app.profile.edit

import android.os.Looper
import android.os.Process
import app.graphql.VisitProfileMutation
import app.net.error.ApiCallback
import app.util.LogHelper
import app.log.ImLogger

class VisitProfileCallback : ApiCallback<VisitProfileMutation.VisitProfileData>() {
    override fun onSuccess(data: VisitProfileMutation.VisitProfileData) {
        // Any exception thrown while logging is caught and passed to LogHelper, so it does not
        // escape the callback.
        try {
            ImLogger.logD("common", "", "", 0,
                    Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "visitProfile success")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logd:"))
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val logMessage = "errorCode: $errorCode message: $message"
        try {
            ImLogger.logE("common", "", "", 0,
                    Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage)
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("loge:"))
        }
    }
}
