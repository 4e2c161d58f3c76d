/*
 * Turns a completed Play purchase into a server verification request once its SKU details arrive.
 * Product id, price, currency, the purchase's original JSON and its signature are packed into a
 * ProductInfo. That is sent as a PayVerifyPurchaseMutation through the shared Apollo client. The
 * server's answer goes to a ReportResponseObserver wrapping a SkuReportHandler for the same SKU.
 */
package app.res

import e.n.c.network.ApolloClientUtils
import app.graphql.PayVerifyPurchaseMutation
import app.data.model.ProductInfo
import app.res.SkuDetailsCache.SkuDetailsCallback
import pay.callback.ReportCallback
import pay.callback.ReportResponseObserver
import common.thread.BackgroundExecutor
import c.A.N
import com.android.billingclient.api.Purchase as C
import com.android.billingclient.api.SkuDetails as E
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.h_2

internal class PayVerifyCallback(private val purchaseInfo: C) :
    SkuDetailsCallback {
    override fun onSkuDetails(skuDetails: E) {
        val paymentChannel: f_2<String> = f_2.a()
        val currencyCode = skuDetails.priceCurrencyCode
        val productId = skuDetails.sku
        // priceAmountMicros is a Long in millionths of the currency unit, so a price of 4.99 is
        // sent as "4990000", not as a decimal string.
        val price: String? = skuDetails.priceAmountMicros.toString()
        val data = purchaseInfo.originalJson
        val signature = purchaseInfo.signature
        N.a(productId, "productId == null")
        N.a(price, "price == null")
        N.a(currencyCode, "currencyCode == null")
        N.a(data, "purchaseData == null")
        N.a(signature, "signature == null")
        val productInfo = ProductInfo(
            productId,
            paymentChannel,
            price,
            currencyCode,
            data,
            signature
        )
        val reportCallback: ReportCallback = SkuReportHandler(skuDetails)
        val apolloClient = ApolloClientUtils.getInstance().apolloClient
        val mutationBuilder = PayVerifyPurchaseMutation.builder()
        mutationBuilder.input = productInfo
        N.a(mutationBuilder.input, "input == null")
        apolloClient
            .a<PayVerifyPurchaseMutation.Data>(PayVerifyPurchaseMutation(mutationBuilder.input))
            .a(a_2.a)
            .a(
                h_2(
                    ReportResponseObserver(reportCallback),
                    BackgroundExecutor.get()
                )
            )
    }

    /**
     * Without SKU details no verification request is sent.
     */
    override fun onFail() {}
}
