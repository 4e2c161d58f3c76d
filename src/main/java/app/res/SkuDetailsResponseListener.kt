/*
 * Handles a SKU details query made to start a purchase. On code 0 each returned entry is cached
 * under the product id. If the activity held by the soft reference is still alive, the entry is
 * also passed to the billing manager's preCheckAndPay. Listed error codes go to the manager's
 * listener with code and debug message, and a null result is only logged.
 */
package app.res

import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import base.util.ToastUtils
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.SkuDetails as E
import com.android.billingclient.api.SkuDetailsResponseListener as G
import com.android.billingclient.api.BillingResult as x
import java.lang.ref.SoftReference

class SkuDetailsResponseListener(
    private val payClient: BillingManager,
    private val productId: String,
    private val listenerRef: SoftReference<*>
) : G {
    override fun onSkuDetailsResponse(
        result: x?,
        skuDetailsList: List<E>?
    ) {
        if (result == null) {
            try {
                ImLogger.log(
                    "GooglePlay_Utils",
                    "",
                    "",
                    0,
                    Process.myPid(),
                    Thread.currentThread().id,
                    Looper.getMainLooper().thread.id,
                    "onSkuDetailsResponse: null BillingResult"
                )
            } catch (e: Exception) {
                val stackTrace = "logd:" + Log.getStackTraceString(e)
            }
            return
        }
        when (result.responseCode) {
            0 -> {
                // A null list on code 0 does nothing at all, while an empty one logs and toasts a
                // count of 0.
                skuDetailsList?.let {
                    val size = it.size
                    val message = "查询到的商品数量为：" + size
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
                    ToastUtils.show("查询到的商品数量为：" + size)
                    for (details in it) {
                        SkuDetailsCache.getInstance()
                            .cacheSkuDetails(productId, details)
                        // The reference is read per entry. Once the referent is collected, entries
                        // are still cached but no payment starts. The referent must be a
                        // FragmentActivity or null, or the cast throws.
                        val activity = listenerRef.get() as FragmentActivity?
                        activity?.let { payClient.preCheckAndPay(it, details) }
                    }
                }
            }
            -2, -1, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                payClient.listener?.onError(result.responseCode, result.debugMessage)
            }
        }
    }
}
