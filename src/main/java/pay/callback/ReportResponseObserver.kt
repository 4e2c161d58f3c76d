/*
 * Adapts the callback of the purchase verification mutation to ReportCallback. Only a response
 * flagged successful reaches onSuccess; a refused response and a transport failure both end in
 * onFailure, with no arguments. Each outcome is first written to the debug log through the
 * file-private logd, which catches its own exceptions.
 */
package pay.callback

import android.os.Looper
import android.os.Process
import app.net.error.ApiCallback
import app.graphql.PayVerifyPurchaseMutation
import app.log.ImLogger
import app.util.LogHelper

class ReportResponseObserver(private val callback: ReportCallback) : ApiCallback<PayVerifyPurchaseMutation.Data>() {
    override fun onSuccess(data: PayVerifyPurchaseMutation.Data) {
        logd("GooglePlay_Model", "UploadAfterPayModel onResponse-->${data.payVerifyPurchase().payments().olaaPayResponse().success}")
        // A verification the server refused is a failure, as ConsumeObserver treats it
        val response = data.payVerifyPurchase().payments().olaaPayResponse()
        if (response.success) callback.onSuccess(response) else callback.onFailure()
    }

    override fun onFailure(code: Int, message: String?) {
        // The code and message are only logged; ReportCallback receives neither of them.
        logd("GooglePlay_Model", "UploadAfterPayModel onFailure-->$code, $message")
        callback.onFailure()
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
