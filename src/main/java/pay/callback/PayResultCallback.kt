/*
 * Handles the response of one pay-status poll. A successful status notifies the poller's listener,
 * treated as a PayRequest, through its pay client, then cancels the poller's timer so polling
 * stops. Failed requests are only logged.
 */
package pay.callback

import android.os.Looper
import android.os.Process
import base.util.ToastUtils
import app.graphql.PayStatusQuery2
import app.log.ImLogger
import app.net.error.ApiCallback
import app.res.PayRequest
import app.util.LogHelper

class PayResultCallback (val payResultPoller: PayResultPoller) :
    ApiCallback<PayStatusQuery2.Data>() {
    // 请求成功
    override fun onSuccess(data: PayStatusQuery2.Data) {
        val payStatus = data.payStatus().fragments().olaaPayResponse()
        logd("payResult onResponse-->${payStatus.success}")
        ToastUtils.show("轮询获取订单结果成功-->${payStatus.success}, ${payStatus.paymentNo}")
        if (payStatus.success) {
            val listener = payResultPoller.listener
            if(listener != null){
                // The cast throws ClassCastException if the listener is any other
                // PollResultListener implementation.
                val request = listener as PayRequest
                logd("轮询获取订单结果成功-->" + request.productId + ", " + request.payload, "GooglePlay_Utils")
                ToastUtils.show("轮询获取订单结果成功")
                request.payClient.listener?.onSuccess()
            }
            // The timer is cancelled even when listener is null, while an unsuccessful status
            // leaves it running so the next tick polls again.
            payResultPoller.timer?.cancel()
        }
    }
    // 请求异常
    override fun onFailure(errCode: Int, errMsg: String?) {
        logd("payResult onFailure-->$errCode, $errMsg")
    }

    /**
     * Exceptions from logging are caught here so they do not escape the network callback.
     */
    private fun logd(msg: String, tag: String = "GooglePlay_Model") {
        try {
            ImLogger.log(
                tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, msg
            )
        } catch (e: Exception) {
            LogHelper.printException(e, StringBuilder("logd:"))
        }
    }
}
