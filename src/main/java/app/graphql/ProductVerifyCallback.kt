/*
 * Handles the server's reply to verifying one locally stored purchase. Every purchase in a batch
 * shares one IntRef counter created by PurchaseQueryObserver. Each reply, success or failure,
 * increments that counter, and the reply that brings it to the batch size triggers
 * MainActivity.queryUnverifiedProducts. Only a success deletes the record from the purchase store,
 * so records that failed stay stored for a later query.
 */
package app.graphql

import android.os.Looper
import e.n.c.purchase.model.PurchaseHistoryBean
import app.log.ImLogger
import app.bridge.PayResponse
import pay.callback.ReportCallback
import app.util.LogHelper
import com.zenrodor.colombo.MainActivity
import kotlin.jvm.internal.Ref

class ProductVerifyCallback(
    val purchaseQueryObserver: PurchaseQueryObserver<*>,
    val purchaseRecord: PurchaseHistoryBean,
    val verifyCounter: Ref.IntRef,
    val purchaseList: List<*>
) : ReportCallback {

    override fun onFailure() {
        try {
            ImLogger.DEBUG_I("GooglePlay_Main", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "上报失败")
        }catch (e: Exception){
            LogHelper.logException(e, StringBuilder().append("logd:"))
        }

        // Example: with three purchases, the third reply of either kind makes the counter 3, which
        // equals purchaseList.size and starts the next query.
        verifyCounter.element++
        if (verifyCounter.element == purchaseList.size) {
            purchaseQueryObserver.activity.queryUnverifiedProducts()
        }
    }

    override fun onSuccess(response: PayResponse) {
        val logMsg = "上报成功从数据库删除--${purchaseRecord.orderId}"
        try {
            ImLogger.DEBUG_I("GooglePlay_Main", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, logMsg)
        }catch (e: Exception){
            LogHelper.logException(e, StringBuilder().append("logd:"))
        }
        purchaseQueryObserver.purchaseStore.deletePurchase(purchaseRecord)

        verifyCounter.element++
        if (verifyCounter.element == purchaseList.size) {
            purchaseQueryObserver.activity.queryUnverifiedProducts()
        }
    }

}
