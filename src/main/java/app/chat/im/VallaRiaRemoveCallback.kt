/*
 * Receives the result of the remove mutation for one chatId. Success logs at debug level, queues
 * PostEventTask and shows the success string resource as a toast; PostEventTask reads chatId back
 * from this callback to delete the session and post the removal event. Failure is only logged and
 * shows no toast.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import app.graphql.RemoveVallaRiaMutation
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import sg.olaa.chat.R

class VallaRiaRemoveCallback constructor(val chatId: String) : ApiCallback<RemoveVallaRiaMutation.Data>() {
    override fun onSuccess(data: RemoveVallaRiaMutation.Data) {
        try {
            ImLogger.logDebug("VallaRia.remove", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "removeVallaRia success")
        } catch (e: Exception) {
            LogHelper.logException(e, "logd:")
        }
        ThreadUtils.execute(2, PostEventTask(this))
        ToastUtils.show(R.string.flash_remove_success, false)
    }

    override fun onFailure(errorCode: Int, message: String?) {
        // A null message appears as "null" in this text.
        val logText = "errorCode: " + errorCode + " message: " + message
        try {
            ImLogger.logError("VallaRia.remove", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logText)
        } catch (e: Exception) {
            LogHelper.logException(e, "loge:")
        }
    }
}
