/*
 * Turns the server's answer to the consumption verification call into PayStatusCallback calls. A
 * response marked successful goes to onResult, while a refused response or any network failure
 * ends in onFinished. The file-private logd sends debug messages to ImLogger with the process and
 * thread ids, and logs any exception it hits instead of throwing it.
 */
package pay.callback

import android.os.Looper
import android.os.Process
import app.net.error.ApiCallback
import app.graphql.PayVerifyConsumptionMutation
import app.log.ImLogger
import app.util.LogHelper

internal class ConsumeObserver(private val callback: PayStatusCallback) : ApiCallback<PayVerifyConsumptionMutation.Data>() {
    override fun onSuccess(data: PayVerifyConsumptionMutation.Data) {
        val response = data.payVerifyConsumption().payments().olaaPayResponse()
        logd("GooglePlay_Model", "UploadAfterConsumerModel onResponse-->${response.success}")
        if (response.success) {
            callback.onResult(response)
        } else {
            callback.onFinished()
        }
    }

    override fun onFailure(code: Int, message: String?) {
        logd("GooglePlay_Model", "UploadAfterConsumerModel onFailure-->$code, $message")
        logd("abc5", "$code, $message")
        callback.onFinished()
    }
}

private fun logd(tag: String, message: String) {
    try {
        ImLogger.debug(
                tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, message
        )
    } catch (e: Exception) {
        LogHelper.logException(e, LogHelper.prefix("logd:"))
    }
}
