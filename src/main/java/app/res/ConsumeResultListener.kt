/*
 * Handles the Play Billing consume callback for one purchase. A null result is dropped. Otherwise
 * the outcome is first handed to payClient.logConsumeOutcome with the order id. A non-zero code is
 * then logged and reported through payClient.listener. Code 0 is logged, a toast is shown, and the
 * purchase is passed to payClient.acknowledgePurchase.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.log.ImLogger
import base.util.ToastUtils
import app.util.LogHelper
import com.android.billingclient.api.ConsumeResponseListener as B
import com.android.billingclient.api.Purchase as C
import com.android.billingclient.api.BillingResult as x

class ConsumeResultListener(
    private val payClient: BillingManager,
    private val purchase: C,
) : B {
    override fun onConsumeResponse(result: x?, str: String?) {
        // A null result returns before anything is recorded, so the listener hears nothing in that
        // case.
        if (result == null) return

        val orderId = purchase.orderId
        payClient.logConsumeOutcome(orderId, result.responseCode, result.debugMessage)

        val code = result.responseCode
        // 0 is BillingResponseCode.OK; any other code, such as 7, takes the error branch.
        if (code != 0) {
            val message = "\u6d88\u8d39\u5931\u8d25-->${result.responseCode}, ${result.debugMessage}"
            try {
                val pid = Process.myPid()
                val tid = Thread.currentThread().id
                val tidMain = Looper.getMainLooper().thread.id
                ImLogger.instance.logD("GooglePlay_Utils", "", "", 0, pid, tid, tidMain, message)
            } catch (e: Exception) {
                LogHelper.logException(e, StringBuilder("logd:"))
            }
            // listener is nullable; without one, a failure is only logged.
            payClient.listener?.onError(result.responseCode, result.debugMessage)
        } else {
            try {
                val pid = Process.myPid()
                val tid = Thread.currentThread().id
                val tidMain = Looper.getMainLooper().thread.id
                ImLogger.instance.logD(
                    "GooglePlay_Utils", "", "", 0, pid, tid, tidMain,
                    "\u6d88\u8d39\u6210\u529f"
                )
            } catch (e: Exception) {
                LogHelper.logException(e, StringBuilder("logd:"))
            }
            ToastUtils.show("\u5546\u54c1\u6d88\u8d39\u6210\u529f")
            // Acknowledgement happens only after a successful consume.
            payClient.acknowledgePurchase(purchase)
        }
    }
}
