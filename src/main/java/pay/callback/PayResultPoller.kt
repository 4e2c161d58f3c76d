/*
 * Polls payment status on a countdown. On each tick, a PayResultTimer builds a PaymentRequest from
 * productId and paymentNo and enqueues a GraphQL status query. The query's PayResultCallback
 * cancels the timer on a successful status. The callback can only cancel the CountDownTimer stored
 * in timer, so callers set productId, paymentNo and listener and store their timer there before
 * starting it. When the countdown runs out without success, onFinish logs and toasts a failure for
 * the listener.
 */
package pay.callback

import android.os.CountDownTimer
import android.os.Looper
import android.os.Process
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import app.graphql.PayStatusQuery2
import app.data.model.PaymentRequest
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import app.res.PayRequest
import app.util.LogHelper
import com.apollographql.apollo.ApolloCallback

class PayResultPoller {

    var timer: CountDownTimer? = null
    /**
     * Must be a PayRequest when non-null, because both onFinish and PayResultCallback cast it.
     */
    var listener: PollResultListener? = null
    var productId: String? = null
    var paymentNo: String? = null

    inner class PayResultTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            logd("PayResultCountDownTimer: onTick-->$millisUntilFinished")
            val currentProductId = productId
            val currentPaymentNo = paymentNo
            // A tick with either id missing sends no query, but the countdown keeps going.
            if (currentProductId != null && currentPaymentNo != null) {
                val request = PaymentRequest(currentProductId, currentPaymentNo)
                queryPayStatus(request)
            }
        }

        override fun onFinish(){

            logd("PayResultCountDownTimer: onFinish")
            val current = listener
            if(current != null){
                val request = current as PayRequest
                logd("轮询获取订单结果失败-->" + request.productId + ", " + request.payload, "GooglePlay_Utils")
                ToastUtils.show("轮询获取订单结果失败")

            }
        }
    }

    fun queryPayStatus(mPaymentInfo: PaymentRequest) {
        // Results are delivered on the background executor, each to a new PayResultCallback bound
        // to this poller.
        ApolloClientUtils.instance
            .apolloClient
            .query<PayStatusQuery2.Data>(
                PayStatusQuery2.builder()
                    .input(mPaymentInfo)
                    .build()
            )
            .enqueue(ApolloCallback(PayResultCallback(this), BackgroundExecutor.get()))
    }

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

    interface PollResultListener
}
