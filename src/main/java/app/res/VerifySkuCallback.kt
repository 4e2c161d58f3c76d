/*
 * Verifies a consumed purchase with the server once its SKU details are found. onSkuDetails builds
 * a PayVerifyInput from the SKU details and this callback's purchase, then executes
 * PayVerifyConsumptionMutation through the client from ApolloClientUtils.getInstance(). The reply
 * goes to a ConsumeResultHandler, which reads purchase and payClient back from this callback. It
 * uses them to clear the pending order and then either report an error or re-query the purchase.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.graphql.PayVerifyConsumptionMutation as ConsumeVerifyMutation
import app.data.model.ProductInfo as PayVerifyInput
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import pay.callback.ConsumeObserver as ConsumeResponseObserver
import common.thread.BackgroundExecutor
import com.android.billingclient.api.Purchase as StorePurchase
import com.android.billingclient.api.SkuDetails as StoreSkuDetails
import e.b.a.h_2 as DispatchingCallback
import e.b.a.a.f_2 as OptionalValue
import e.b.a.c.a_2

class VerifySkuCallback(val payClient: BillingManager, val purchase: StorePurchase ) :
    SkuDetailsCache.SkuDetailsCallback {

    override fun onSkuDetails(skuDetails: StoreSkuDetails) {

        try {

            val b3 = ImLogger

            val myPid3 = Process.myPid()

            val id4 = Thread.currentThread().id

            val mainLooper5 = Looper.getMainLooper()

            val id7 = mainLooper5.thread.id

            b3.debug( "GooglePlay_Utils", "", "", 0, myPid3, id4, id7, "从skuDetailCache获取skuDetail成功" )

        } catch (e: Exception) {

            println("logd:${e.message}")

        }

        val fp2 = OptionalValue.a<String>()

        val currencyCode = skuDetails.priceCurrencyCode

        val productId = skuDetails.sku

        val price = skuDetails.price.toString()

        val purchaseData = purchase.originalJson

        val signature = purchase.signature

        // the input type accepts no null fields
        if (productId == null) throw NullPointerException("productId == null")
        // Any missing field throws before the request is sent, so no mutation goes out and
        // ConsumeResultHandler never runs for this purchase.
        if (price == null) throw NullPointerException("price == null")
        if (currencyCode == null) throw NullPointerException("currencyCode == null")
        if (purchaseData == null) throw NullPointerException("purchaseData == null")
        if (signature == null) throw NullPointerException("signature == null")

        val i3 = PayVerifyInput(
            productId,
            fp2,
            price,
            currencyCode,
            purchaseData,
            signature
        )

        // The handler keeps this callback as its owner. That is how it reaches the purchase's
        // order id and the BillingManager after the reply.
        val cb2 = ConsumeResultHandler( this )

        val feedback = ConsumeResponseObserver( cb2 )

        // No record is stored first here; the mutation is sent at once, and the reply is handed to
        // feedback via a DispatchingCallback built with BackgroundExecutor.get().
        ApolloClientUtils.getInstance().getApolloClient()

            .a<ConsumeVerifyMutation.Data>( ConsumeVerifyMutation(i3) )

            .a( a_2.a )

            .a( DispatchingCallback( feedback, BackgroundExecutor.get() ) )

    }

    /**
     * Failure here only logs. No toast, listener call or pending-order cleanup happens.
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
