/*
 * Handles a Play SKU details query made for one product id. It logs the outcome, caches each
 * returned SkuDetails under that id in SkuDetailsCache and hands each one to the
 * SkuDetailsCallback. It calls onFail instead when Play reports a non-zero code or returns no
 * entries.
 */
package app.res

import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import app.res.SkuDetailsCache.SkuDetailsCallback
import base.util.ToastUtils
import com.android.billingclient.api.SkuDetails as E
import com.android.billingclient.api.SkuDetailsResponseListener as G
import com.android.billingclient.api.BillingResult as x

internal class QuerySkuDetailsListener(
    private val productId: String,
    private val callback: SkuDetailsCallback
) : G {
    override fun onSkuDetailsResponse(
        responseCode: x?,
        skuDetailsList: List<E>?
    ) {
        // With a null result both parts print as "null" instead of throwing.
        val message = "查询商品详情: " + responseCode?.responseCode
            .toString() + ", " + responseCode?.debugMessage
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
        // A null result returns without touching the callback, so the caller hears of neither
        // success nor failure.
        val result = responseCode ?: return
        result.let {
            when (result.responseCode) {
                0 -> {
                    if (!skuDetailsList.isNullOrEmpty()) {
                        skuDetailsList?.let {
                            val sizeMessage = "查询到的商品数量为：" + skuDetailsList.size
                            try {
                                ImLogger.log(
                                    "GooglePlay_Utils",
                                    "",
                                    "",
                                    0,
                                    Process.myPid(),
                                    Thread.currentThread().id,
                                    Looper.getMainLooper().thread.id,
                                    sizeMessage
                                )
                            } catch (e: Exception) {
                                val stackTrace = "logd:" + Log.getStackTraceString(e)
                            }
                            ToastUtils.show("查询到的商品数量为：" + skuDetailsList.size)
                            // Every entry is stored under the same product id, so with two entries
                            // the cache keeps the second while the callback runs twice, once per
                            // entry.
                            for (details in skuDetailsList) {
                                SkuDetailsCache.getInstance()
                                    .cacheSkuDetails(productId, details)
                                callback.onSkuDetails(details)
                            }
                        }
                    } else {
                        // An OK code with a null or empty list counts as a failure.
                        callback.onFail()
                    }
                }
                else -> {
                    callback.onFail()
                }
            }
        }
    }
}
