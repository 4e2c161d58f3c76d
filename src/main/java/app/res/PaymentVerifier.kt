package app.res

import android.os.Looper
import android.os.Process
import app.graphql.PayVerifyPurchaseMutation as PayVerifyMutation
import app.api.type.PayVerifyInput
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import e.n.c.purchase.callback.PurchaseCallback
import app.pay.purchase.model.PurchaseRecord
import app.pay.purchase.task.PurchaseStore
import pay.callback.ReportResponseObserver
import common.thread.BackgroundExecutor
import billing.api.StoreSkuDetails
import graphql.client.DispatchingCallback
import graphql.client.api.OptionalValue
import graphql.client.fetcher.FetchPolicy

/**
 * Built by PurchaseSkuCallback and handed to InsertPurchaseTask, which decides when verifyPurchase
 * runs.
 */
class PaymentVerifier(
    val callback: PurchaseSkuCallback,
    val skuDetails: StoreSkuDetails,
    val cacheStore: PurchaseStore,
    val request: PurchaseRecord
) : PurchaseCallback {

    override fun verifyPurchase() {

        val msg = "支付成功后上报信息-->先存数据库成功：${skuDetails.sku()}"

        // Logging errors are caught here so they never stop the verification request.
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

        // The second input field is always sent as absent.
        val f = OptionalValue.absent<String>()

        val currencyCode = skuDetails.priceCurrencyCode()

        val productId = skuDetails.sku()

        val price = skuDetails.price().toString()

        // The local request below hides the property; the input is built from skuDetails and the
        // callback's purchase, not from the stored PurchaseRecord.
        val purchaseData = callback.purchase.originalJson

        val signature = callback.purchase.signature

        // the input type accepts no null fields
        if (productId == null) throw NullPointerException("productId == null")
        // Checks run in field order, so the first missing value names the exception.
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

        // The response goes to ReportResultHandler, dispatched on the background executor.
        val feedback = ReportResponseObserver( ReportResultHandler(this) )

        // enqueue returns at once; this method does not wait for the response.
        ApolloClientUtils.getInstance().getApolloClient()

            .call( PayVerifyMutation(request) )

            .fetchWith( FetchPolicy.STANDARD )

            .enqueue( DispatchingCallback( feedback, BackgroundExecutor.get() ) )

    }

}
