/*
 * Handles the consume callback for an entry from the unconsumed-order list. It logs the outcome
 * first, even for a null result. It then asks payClient to verify the entry and records the
 * outcome under the orderId parsed from its purchaseData.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.graphql.PayUnconsumedListQuery
import app.log.ImLogger
import app.util.LogHelper
import com.android.billingclient.api.ConsumeResponseListener as B
import com.android.billingclient.api.BillingResult as x
import org.json.JSONObject

class ConsumeRetryListener(
    private val payClient: BillingManager,
    private val callback: PayUnconsumedListQuery.PayUnconsumedList,
) : B {
    override fun onConsumeResponse(result: x?, str: String?) {
        // Safe calls keep this working with a null result, which logs "null, null".
        val message = "\u51fa\u9519\u4e4b\u540e\u7684\u6d88\u8d39-->${result?.responseCode}, ${result?.debugMessage}"
        try {
            val pid = Process.myPid()
            val tid = Thread.currentThread().id
            val tidMain = Looper.getMainLooper().thread.id
            ImLogger.instance.logD("GooglePlay_Utils", "", "", 0, pid, tid, tidMain, message)
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logd:"))
        }
        if (result == null) return
        try {
            // Verification runs before parsing, so malformed purchaseData JSON still lets it run
            // but skips logConsumeOutcome.
            payClient.verifyUnconsumed(callback)
            val orderId = JSONObject(callback.purchaseData).optString("orderId")
            payClient.logConsumeOutcome(orderId, result.responseCode, result.debugMessage)
        } catch (e: Exception) {
            // Failures here are ignored.
        }
    }
}
