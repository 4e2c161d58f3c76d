/*
 * Forwards the result of the unconsumed-purchases query to an UnconsumedListener. On success it
 * passes the loaded list. On failure it makes a bare onQueryFailed call, and the error code and
 * message are only logged.
 */
package pay.callback

import android.os.Looper
import android.os.Process
import app.graphql.PayUnconsumedListQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper

class UnconsumedListCallback(val callback: UnconsumedListener) :
    ApiCallback<PayUnconsumedListQuery.Data>() {
    // 请求成功
    override fun onSuccess(data: PayUnconsumedListQuery.Data) {
        // Only the list size is logged; the list itself goes to the listener unchanged.
        logd("PayGetUnconsumedListModel onResponse-->${data.payUnconsumedList().size}")
        callback.onUnconsumedLoaded(data.payUnconsumedList())
    }

    // 请求异常
    override fun onFailure(errCode: Int, errMsg: String?) {
        logd("PayGetUnconsumedListModel onFailure-->$errCode, $errMsg")
        callback.onQueryFailed()
    }

    private fun logd(msg: String) {
        try {
            ImLogger.log(
                "GooglePlay_Model", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, msg
            )
        } catch (e: Exception) {
            LogHelper.printException(e, StringBuilder("logd:"))
        }
    }
}
