/*
 * Sends a payment-verification mutation for a purchase that PurchaseSkuCallback has already turned
 * into a record. verifyPurchase builds a PayVerifyInput from the SKU details and from the purchase
 * held by callback. It then executes PayVerifyMutation through the client from
 * ApolloClientUtils.getInstance(). The reply goes to a ReportResponseObserver wrapping a
 * PurchaseReportHandler that receives this verifier, so the handler can reach callback, cacheStore
 * and request.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.graphql.PayVerifyPurchaseMutation as PayVerifyMutation
import app.data.model.ProductInfo as PayVerifyInput
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import e.n.c.purchase.callback.PurchaseCallback
import e.n.c.purchase.model.PurchaseHistoryBean as PurchaseRecord
import e.n.c.purchase.task.PurchaseRepository as PurchaseStore
import pay.callback.ReportResponseObserver
import common.thread.BackgroundExecutor
import com.android.billingclient.api.SkuDetails as StoreSkuDetails
import app.res.PurchaseReportHandler as ReportResultHandler
import e.b.a.h_2 as DispatchingCallback
import e.b.a.a.f_2 as OptionalValue
import e.b.a.c.a_2

class PaymentVerifier(
    val callback: PurchaseSkuCallback,
    val skuDetails: StoreSkuDetails,
    val cacheStore: PurchaseStore,
    val request: PurchaseRecord
) : PurchaseCallback {

    override fun verifyPurchase() {

        val msg = "支付成功后上报信息-->先存数据库成功：${skuDetails.sku}"

        try {

            val b1 = ImLogger

            val myPid2 = Process.myPid()

            val id3 = Thread.currentThread().id

            val mainLooper4 = Looper.getMainLooper()

            val id5 = mainLooper4.thread.id

            b1.debug( "GooglePlay_Utils", "", "", 0, myPid2, id3, id5, msg )

        } catch (e: Exception) {

            println("logd:${e.message}")

        }

        val f = OptionalValue.a<String>()

        val currencyCode = skuDetails.priceCurrencyCode

        val productId = skuDetails.sku

        val price = skuDetails.price.toString()

        // Purchase data and signature come from the billing Purchase kept by callback, not from
        // skuDetails.
        val purchaseData = callback.purchase.originalJson

        val signature = callback.purchase.signature

        // the input type accepts no null fields
        if (productId == null) throw NullPointerException("productId == null")
        // Each check throws before any input is built or sent, so the exception propagates to the
        // caller of verifyPurchase and no mutation goes out.
        if (price == null) throw NullPointerException("price == null")
        if (currencyCode == null) throw NullPointerException("currencyCode == null")
        if (purchaseData == null) throw NullPointerException("purchaseData == null")
        if (signature == null) throw NullPointerException("signature == null")

        val request = PayVerifyInput(
            productId,
            f,
            price,
            currencyCode,
            purchaseData,
            signature
        )

        // The handler gets the whole verifier rather than single fields. That gives it the stored
        // record and store alongside the purchase.
        val feedback = ReportResponseObserver( ReportResultHandler(this) )

        // The reply reaches feedback through a DispatchingCallback built with
        // BackgroundExecutor.get().
        ApolloClientUtils.getInstance().getApolloClient()

            .a<PayVerifyMutation.Data>( PayVerifyMutation(request) )

            .a( a_2.a )

            .a( DispatchingCallback( feedback, BackgroundExecutor.get() ) )

    }

}
