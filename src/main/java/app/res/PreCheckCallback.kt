/*
 * Receives the result of the pre-check that runs before a purchase. On success it records on the
 * billing manager whether this is not the first payment, then opens Play's purchase flow for the
 * held SKU in the held activity. On failure it logs the reason and passes it to the manager's
 * listener.
 */
package app.res

import android.app.Activity
import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import pay.callback.PreCheckListener
import base.util.ToastUtils
import com.android.billingclient.api.SkuDetails as E

internal class PreCheckCallback(
    private val payClient: BillingManager,
    private val activity: Activity,
    private val skuDetails: E
) :
    PreCheckListener {
    override fun onPreCheckSuccess(productId: String, notFirstPay: Boolean) {
        try {
            ImLogger.log(
                "GooglePlay_Utils",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                "前置校验成功"
            )
        } catch (e: Exception) {
            val stackTrace = "logd:" + Log.getStackTraceString(e)
        }
        ToastUtils.show("前置校验成功")
        // Stored before launchBillingFlow so the value is already on the manager when the flow
        // starts.
        payClient.notFirstPay = notFirstPay
        payClient.launchBillingFlow(activity, skuDetails)
    }

    override fun onPreCheckFailure(reason: String?) {
        val message = "前置校验失败-->$reason"
        try {
            ImLogger.log(
                "GooglePlay_Utils",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                message
            )
        } catch (e: Exception) {
            val stackTrace = "logd:" + Log.getStackTraceString(e)
        }
        ToastUtils.show("前置校验失败")
        // The code argument is null because the failure comes from the pre-check rather than from
        // a Play response.
        payClient.listener?.onError(null, reason)
    }
}
