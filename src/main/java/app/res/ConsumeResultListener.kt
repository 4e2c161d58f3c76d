package app.res

import android.os.Looper
import android.os.Process
import app.log.ImLogger
import base.util.ToastUtils
import app.util.LogHelper
import e.a.a.a.B
import e.a.a.a.C
import e.a.a.a.x

class ConsumeResultListener(
    private val payClient: BillingManager,
    private val purchase: C,
) : B {
    /**
     * A null result is dropped: nothing is logged, and neither onError nor purchase handling runs.
     */
    override fun a(result: x?, str: String?) {
        if (result == null) return

        val orderId = purchase.a()
        // The outcome is recorded for every non-null result, before the code is checked.
        BillingManager.logConsumeOutcomeStatic(payClient, orderId, result.a, result.b)

        val code = result.a
        // Only code 0 counts as success; any other code goes to the listener's onError with code
        // and message.
        if (code != 0) {
            val message = "\u6d88\u8d39\u5931\u8d25-->${result.a}, ${result.b}"
            // Logger failures are caught, so the listener is still notified.
            try {
                val pid = Process.myPid()
                val tid = Thread.currentThread().id
                val tidMain = Looper.getMainLooper().thread.id
                ImLogger.instance.logD("GooglePlay_Utils", "", "", 0, pid, tid, tidMain, message)
            } catch (e: Exception) {
                LogHelper.logException(e, StringBuilder("logd:"))
            }
            BillingManager.getListener(payClient)?.onError(result.a, result.b)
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
            // Only a successful consume hands the purchase on.
            BillingManager.handlePurchaseStatic(payClient, purchase)
        }
    }
}
