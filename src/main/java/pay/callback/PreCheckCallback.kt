/*
 * Turns the outcome of a pay pre-check query into exactly one listener call. A successful check
 * passes the product id and purchased flag to onPreCheckSuccess. An unsuccessful check or a failed
 * request passes a message to onPreCheckFailure.
 */
package pay.callback

import android.os.Looper
import android.os.Process
import app.graphql.PayPreCheckQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper

class PreCheckCallback(val callback: PreCheckListener) :
    ApiCallback<PayPreCheckQuery.PayPreCheckData>() {
    // 请求成功
    override fun onSuccess(data: PayPreCheckQuery.PayPreCheckData) {
        logd("payPreCheck onResponse-->${data.payPreCheck().isSuccess}")
        if (data.payPreCheck().isSuccess) {
            val productId = data.payPreCheck().productId()
            // The purchased value travels as the second argument, named invalid here.
            val invalid = data.payPreCheck().purchased()
            callback.onPreCheckSuccess(productId, invalid)
        } else {
            callback.onPreCheckFailure(data.payPreCheck().failMessage())
        }
    }

    // 请求异常
    override fun onFailure(errCode: Int, errMsg: String?) {
        logd("payPreCheck onFailure-->$errCode, $errMsg")
        // errMsg may be null, so listeners must accept a null failure message.
        callback.onPreCheckFailure(errMsg)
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
