/*
 * Handles the SKU-details lookup for a completed purchase. On success, it builds a PurchaseRecord
 * from the purchase and its SKU details and creates a PaymentVerifier for them. It then submits an
 * InsertPurchaseTask that stores the record through a new PurchaseStore, with the verifier as the
 * task's callback. On failure it only logs, so the purchase is neither stored nor verified here.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.log.ImLogger
import e.n.c.purchase.model.PurchaseHistoryBean as PurchaseRecord
import e.n.c.purchase.task.InsertPurchaseTask
import e.n.c.purchase.task.PurchaseRepository as PurchaseStore
import framework.task.BackgroundTaskHelper
import com.android.billingclient.api.Purchase as StorePurchase
import com.android.billingclient.api.SkuDetails as StoreSkuDetails

class PurchaseSkuCallback(val payClient: BillingManager, val purchase: StorePurchase, val fromCache: Boolean) :
    SkuDetailsCache.SkuDetailsCallback {

    override fun onSkuDetails(skuDetails: StoreSkuDetails) {
        try {

            val b2 = ImLogger

            val myPid3 = Process.myPid()

            val id4 = Thread.currentThread().id

            val mainLooper5 = Looper.getMainLooper()

            val msg7 = "从skuDetailCache获取skuDetail成功"

            val id7 = mainLooper5.thread.id

            b2.debug( "GooglePlay_Utils", "", "", 0, myPid3, id4, id7, msg7 )

        } catch (e: Exception) {

            println("logd:${e.message}")

        }

        try {

            val b3 = ImLogger

            val myPid3 = Process.myPid()

            val id4 = Thread.currentThread().id

            val mainLooper5 = Looper.getMainLooper()

            val msg7 = "支付成功后上报信息"

            val id7 = mainLooper5.thread.id

            b3.debug( "GooglePlay_Utils", "", "", 0, myPid3, id4, id7, msg7 )

        } catch (e: Exception) {

            println("logd:${e.message}")

        }

        // The store needs the application context. A null application throws before any record is
        // built.
        val context = payClient.application ?: throw NullPointerException()

        val start = PurchaseStore(context)

        // userId takes payClient.orderId, or an empty string when that is null. price is the SKU
        // price as text.
        val verifying = PurchaseRecord(
            orderId = purchase.orderId,
            productId = skuDetails.sku,
            currencyCode = skuDetails.priceCurrencyCode,
            price = skuDetails.price.toString(),
            purchaseData = purchase.originalJson,
            signature = purchase.signature,
            userId = payClient.orderId ?: ""
        )

        // The verifier gets the same store and record instances as the task, plus this callback
        // for access to the purchase itself.
        val cb2 = PaymentVerifier(
            callback = this,
            skuDetails = skuDetails,
            cacheStore = start,
            request = verifying
        )

        val task4 = InsertPurchaseTask(
            repository = start,
            bean = verifying,
            callback = cb2
        )

        val scheduled5 = task4

        // Each call creates a new store, so the group value comes from a fresh object for every
        // purchase.
        val group6 = start.hashCode()

        val priority7 = 2

        BackgroundTaskHelper.submit( priority7, group6, scheduled5 )

    }

    /**
     * Only logs. No record is built and no task is submitted.
     */
    override fun onFail() {
        try {

            val b2 = ImLogger

            val myPid3 = Process.myPid()

            val id4 = Thread.currentThread().id

            val mainLooper5 = Looper.getMainLooper()

            val msg7 = "从skuDetailCache获取skuDetail失败"

            val id7 = mainLooper5.thread.id

            b2.debug( "GooglePlay_Utils", "", "", 0, myPid3, id4, id7, msg7 )

        } catch (e: Exception) {

            println("logd:${e.message}")

        }
    }

}
