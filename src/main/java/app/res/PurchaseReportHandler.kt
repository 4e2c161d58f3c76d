/*
 * Handles the server's answer to reporting a paid purchase held by a PaymentVerifier. On success
 * the order id is added to PendingOrderCache and the stored purchase record is deleted from the
 * verifier's cache store. The purchase is then consumed through the billing manager only if the
 * callback's fromCache flag is set. On failure the record is left in place and the manager's
 * listener gets an error with neither code nor message.
 */
package app.res

import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import e.n.c.purchase.task.PurchaseRepository
import app.bridge.PayResponse
import pay.callback.ReportCallback
import base.util.ToastUtils

internal class PurchaseReportHandler(private val purchaseReport: PaymentVerifier) :
    ReportCallback {
    override fun onSuccess(response: PayResponse) {
        ToastUtils.show("支付成功后上报信息成功")
        val message = "支付成功后上报信息成功-->从数据库删除：${purchaseReport.skuDetails.sku}"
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

        PendingOrderCache.getInstance().pendingOrderIds.add(
            purchaseReport.callback.purchase.orderId
        )
        purchaseReport.cacheStore.deletePurchase(
            purchaseReport.request
        )
        val callback = purchaseReport.callback
        // When fromCache is false nothing is consumed by this handler.
        if (callback.fromCache) {
            callback.payClient.consumePurchase(callback.purchase)
        }
    }

    override fun onFailure() {
        ToastUtils.show("支付成功后上报信息失败")
        try {
            ImLogger.log(
                "GooglePlay_Utils",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                "支付成功后上报信息失败"
            )
        } catch (e: Exception) {
            val stackTrace = "logd:" + Log.getStackTraceString(e)
        }
        val listener = purchaseReport.callback.payClient.listener
        listener?.onError(null, null)
    }
}
