/*
 * Wraps the Google Play BillingClient in a single shared manager that connects, buys in-app
 * products, and then acknowledges, consumes or verifies them with the server. initBilling must run
 * first: it builds the client, registers this object as the purchase listener and connects, and a
 * successful connection re-runs every purchase Google Play still lists. Buy flows either start
 * with a server pre-check or with a SKU details query, and results arrive in onPurchasesUpdated,
 * which feeds each purchase to handlePurchase. handlePurchase hands work to SkuDetailsCache
 * callbacks. Shared fields such as category, purchaseCate, option and notFirstPay are read when
 * analytics events are built.
 */
package app.res

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.bundleOf
import androidx.core.os.postDelayed

import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import app.analytics.AnalyticsTracker as FirebaseHolder
import e.n.c.network.ApolloClientUtils
import app.graphql.PayPreCheckQuery as PayPreCheckMutation
import app.graphql.PayVerifyPurchaseMutation as PayVerifyMutation
import app.graphql.PayUnconsumedListQuery
import app.data.model.PaymentChannelRequest as PayPreCheckInput
import app.data.model.ProductInfo as PayVerifyInput
import app.log.ImLogger as LogWriter
import pay.listener.PayResultListener
import pay.callback.PayResultPoller
import pay.callback.PreCheckListener
import pay.callback.ReportResponseObserver
import app.res.PayRequest as ResultListener
import app.res.PayVerifyCallback as PendingPurchaseCallback
import app.res.PayBundleFiller as SkuDetailsCallbackBundle

import c.A.N
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.database.OlaaDatabase
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.h_2

import org.json.JSONObject
import java.lang.ref.SoftReference

/**
 * Registered as the client's PurchasesUpdatedListener in initBilling, so every buy flow's outcome
 * comes back through onPurchasesUpdated on this single instance.
 */
class BillingManager private constructor() : PurchasesUpdatedListener {

    /**
     * Volatile so that the unlocked null check in initBilling sees a client built under the lock
     * on another thread.
     */
    @Volatile
    var billingClient: BillingClient? = null

    /**
     * Replaced on each initBilling call; handlePurchase skips the unacknowledged-purchase path
     * while it is still null.
     */
    var application: Application? = null
    /**
     * Receives onError for every failed buy flow, including user cancels.
     */
    var listener: PayResultListener? = null

    //这几个字段用于记录埋点参数
    var orderId: String? = null
    var category: String? = null
    /**
     * Copied, together with category and option, into both the pay and the consume analytics
     * events.
     */
    var purchaseCate: String = ""
    var option: Int = 0

    //标记是否是重新支付
    var notFirstPay = false


    companion object {

        /**
         * The holder object is created on first access, so the one instance exists before any
         * caller can lock on it in initBilling.
         */
        @get:JvmName("instance")
        val instance: BillingManager = SingletonHolder.holder

        @JvmStatic
        fun getInstance(): BillingManager = instance

    }

    private object SingletonHolder {
        val holder = BillingManager()
    }

    /**
     * Safe to call more than once: the first call builds and connects the client, and later calls
     * only reconnect when the client is not ready.
     */
    fun initBilling(application: Application) {
        this.application = application

        if (billingClient == null) {
            // Double-checked locking on the singleton: the second null check stops two racing
            // threads from each building a client.
            synchronized(instance) {
                if (billingClient == null) {
                    billingClient =
                        BillingClient.newBuilder(application).setListener(this).enablePendingPurchases()
                            .build()
                    consumeUnconsumed()
                    OlaaDatabase.getInstance(application).dao
                }
            }
        } else {
            if (!isReady()) {
                consumeUnconsumed()
            }
        }

    }

    //消耗未消费的商品
    private fun consumeUnconsumed() {
        // A ready client has already run queryPurchases, so no new connection is started.
        if (isReady()) {
            return
        }
        // The counter belongs to this call's listener, so the back-off only grows across repeated
        // disconnects reported to that same listener.
        var count = 0
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // First disconnect retries at once, the second after 5 s, the third after 100 s,
                // and any later one after 1,000 s.
                when (++count) {
                    1 -> consumeUnconsumed()
                    2 -> Handler().postDelayed(5000) { consumeUnconsumed() }
                    3 -> Handler().postDelayed(100000) { consumeUnconsumed() }
                    else -> Handler().postDelayed(1000000) { consumeUnconsumed() }
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Setup success leads straight into re-checking purchases still held by Google
                    // Play; other response codes are dropped without retry.
                    queryPurchases()
                }
            }
        })
    }

    fun isReady(): Boolean {
        // A client that was never built counts as not ready.
        return billingClient?.isReady ?: false
    }

    //查询未消耗的商品
    fun queryPurchases() {
        // Synchronous query; when the client is null, queryResult and the logged count are both
        // null and nothing is handled.
        val queryResult = billingClient?.queryPurchases(BillingClient.SkuType.INAPP)
        val queryDate = queryResult?.purchasesList?.size
        val content = "从google play查询到未消费的商品个数为：$queryDate"
        content.logd()
        if (queryResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchaseList = queryResult.purchasesList
            if (purchaseList.isNotEmpty()) {
                for (p in queryResult.purchasesList) {
                    // Tagged "queryPurchases" so that handlePurchase only logs pending purchases
                    // found here instead of starting the pending callback.
                    handlePurchase(p, "queryPurchases")
                }
            }

        }
    }

    //出错之后消费商品
    fun consumeAfterError(unConsumedBean: PayUnconsumedListQuery.PayUnconsumedList) {
        try {
            "出错之后的消费, ${unConsumedBean.productId}".logd()
            // The token is read from the stored purchase JSON; when the key is missing, optString
            // yields an empty string and the consume still runs.
            val token = JSONObject(unConsumedBean.purchaseData).optString("purchaseToken")
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()

            // ConsumeRetryListener is given this manager and the server's record, so its handling
            // of the consume result can use both.
            billingClient?.consumeAsync(consumeParams, ConsumeRetryListener(this, unConsumedBean))
        } catch (e: Exception) {
        }
    }

    /**
     * Asks the server to pre-check the product before paying; PreCheckCallback receives the
     * activity and SKU details, and the main-thread handler is passed along with it.
     */
    fun preCheckAndPay(activity: Activity, skuDetails: SkuDetails) {

        val absent: f_2<String> = f_2.a()
        val productId = skuDetails.sku
        N.a(productId, "productId == null")
        // Only the product id is supplied; the second input is left as the absent value from
        // f_2.a().
        val payPreCheckInput = PayPreCheckInput(productId, absent)

        "开始前置校验-->${skuDetails.sku}".logd()

        ApolloClientUtils.instance.getApolloClient().a<PayPreCheckMutation.PayPreCheckData>(PayPreCheckMutation.builder().apply {
            input(payPreCheckInput)
        }.build())
            .a(h_2(pay.callback.PreCheckCallback(
                PreCheckCallback(
                    this@BillingManager,
                    activity,
                    skuDetails
                )
            ), ThreadUtils.getMainHandler()))

    }

    //出错之后提交支付凭据及商品信息给服务端进行验证
    fun verifyUnconsumed(data: PayUnconsumedListQuery.PayUnconsumedList) {
        "出错之后提交支付凭据及商品信息给服务端进行验证".logd()

        // Builds the verify request from the server's own unconsumed record, using its product id,
        // price, currency, purchase JSON and signature.
        val absent: f_2<String> = f_2.a()
        val currencyCode = data.currencyCode
        val productId = data.productId
        val price = data.price
        val purchaseData = data.purchaseData
        val signature = data.signature
        N.a(productId, "productId == null")
        N.a(price, "price == null")
        N.a(currencyCode, "currencyCode == null")
        N.a(purchaseData, "purchaseData == null")
        N.a(signature, "signature == null")
        val payVerifyInput = PayVerifyInput(productId, absent, price, currencyCode, purchaseData, signature)

        // The server's answer reaches ServiceVerifyCallback through ReportResponseObserver, with
        // the main-thread handler passed along.
        val observer = ServiceVerifyCallback()
        ApolloClientUtils.instance.getApolloClient()
            .a<PayVerifyMutation.Data>(PayVerifyMutation.builder().apply { input(payVerifyInput) }.build())
            .a(a_2.a)
            .a(h_2(ReportResponseObserver(observer), ThreadUtils.getMainHandler()))


    }


    //发起支付
    fun launchBillingFlow(activity: Activity?, skuDetails: SkuDetails) {

        "开始进行支付-->${skuDetails.sku}".logd()

        // The attempt is logged even when the activity is gone, and then nothing is launched.
        if (activity == null) return

        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()

        // The returned BillingResult is ignored; the outcome arrives later in onPurchasesUpdated.
        billingClient?.launchBillingFlow(activity, flowParams)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?) {
        "支付完成的回调".logd()

        if (billingResult == null) return

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases == null) {
                "onPurchasesUpdated: null purchase list".logd()
            } else {
                val content = "支付成功：商品数量为${purchases.size}"
                content.logd()
                ToastUtils.show(content)
                // Each purchase is handled and gets its own success event, so buying two items
                // sends two pay_olaa events.
                purchases.forEach {
                    handlePurchase(it, "onPurchasesUpdated")

                    logPayResult(it, billingResult.responseCode, "")
                }
            }
        } else {
            val errorContent = "支付失败-->${billingResult.responseCode}, ${billingResult.debugMessage}"
            errorContent.logd()

            // User cancels skip the failure event but still reach the listener below.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                logPayResult(null, billingResult.responseCode, billingResult.debugMessage)
            }


            listener?.onError(billingResult.responseCode, billingResult.debugMessage)

        }
    }

    private fun handlePurchase(purchase: Purchase, from: String) {
        "handlePurchase--> purchaseState: ${purchase.purchaseState}".logd()
        val code = purchase.purchaseState
        if (code == Purchase.PurchaseState.PURCHASED) {
            // A purchase whose JSON lacks "acknowledged" counts as acknowledged and goes down the
            // else branch.
            if (!JSONObject(purchase.originalJson).optBoolean("acknowledged", true)) {
                if (application != null) {

                    // Unacknowledged purchases fetch SKU details into PurchaseSkuCallback with the
                    // flag true; nothing happens here while application is unset.
                    SkuDetailsCache.getInstance()
                        .fetchSkuDetails(purchase.sku, PurchaseSkuCallback(this, purchase, true))
                }
            } else {
                acknowledgePurchase(purchase)
            }
        } else if (code == Purchase.PurchaseState.PENDING) {
            "当前的订单还未完成，正在等待中".logd()

            // Only pending purchases from a live buy flow start the pending callback; ones found
            // by queryPurchases are just logged, and states other than purchased or pending are
            // ignored.
            if (from == "onPurchasesUpdated") {
                SkuDetailsCache.getInstance()
                    .fetchSkuDetails(purchase.sku, PendingPurchaseCallback(purchase))
            }
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        // Does no acknowledge call itself; it fetches the SKU details and leaves the next step to
        // VerifySkuCallback.
        SkuDetailsCache.getInstance().fetchSkuDetails(purchase.sku, VerifySkuCallback(this, purchase))
    }

    //消耗商品
    fun consumePurchase(purchase: Purchase) {
        "开始消费商品".logd()
        val json = JSONObject(purchase.originalJson)
        // Prefers a "token" key and falls back to "purchaseToken", then to an empty string when
        // both are missing.
        val token = json.optString(
            "token", json.optString("purchaseToken")
        )
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()

        // ConsumeResultListener receives both the manager and the purchase, so it can log or
        // verify after the consume finishes.
        billingClient?.consumeAsync(consumeParams, ConsumeResultListener(this, purchase))

    }

    //查询订单状态
    fun queryOrderStatus(productId: String): Int {
        "开始查询订单状态".logd()
        // Synchronous; the first purchase whose SKU equals productId wins.
        val queryResult = billingClient?.queryPurchases(BillingClient.SkuType.INAPP)
        if (queryResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchaseList = queryResult.purchasesList
            if (purchaseList.isNotEmpty()) {
                for (p in queryResult.purchasesList) {
                    if (productId == p.sku) {
                        "查询到的订单状态是：${p.purchaseState}".logd()
                        return p.purchaseState
                    }
                }
            }
        }
        "查询到的订单状态是：-1".logd()
        // -1 covers a null client, a failed query, an empty list or no matching SKU.
        return -1
    }

    //轮询查询支付结果
    fun queryPurchaseById(itemId: String, tradeNo: String) {
        "开始轮询获取支付结果-->$itemId, $tradeNo".logd()
        val poller = PayResultPoller()
        // The listener and ids must be set before the timer starts, because the poller reads them
        // while it runs.
        poller.listener = ResultListener(this, itemId, tradeNo)
        poller.productId = itemId
        poller.paymentNo = tradeNo
        // The timer is built with 15000 ms and 1000 ms values.
        poller.timer = poller.PayResultTimer(15000L, 1000L)
        poller.timer?.start()
    }

    //查询商品详情，查到后发起支付
    fun querySkuDetails(productId: String, activityRef: SoftReference<*>) {
        // The activity is passed as a SoftReference, so the listener may find it cleared by the
        // time details arrive.
        billingClient?.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
                .setSkusList(arrayListOf(productId)).build(), SkuDetailsResponseListener(this, productId, activityRef)
        )
    }

    //调用google play查询商品详情
    fun pollPayResult(purchaseId: String, listener: SkuDetailsCache.SkuDetailsCallback) {
        val skuList = ArrayList<String>().apply {
            add(purchaseId)
        }

        // Queries Google Play for the details of this single in-app SKU and passes the result and
        // the caller's callback to QuerySkuDetailsListener.
        billingClient?.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
                .setSkusList(skuList).build(), QuerySkuDetailsListener(purchaseId, listener)
        )
    }

    fun logConsumeOutcome(msg: String?, status: Int, errorMsg: String) {

        // consume_status turns the billing code around: status 0, which is BillingResponseCode.OK,
        // records 1, and any other code, such as 7, records 0.
        val params = bundleOf(
            "page" to "consume.privilege",
            "action" to "consume.outcome",
            "order_id" to msg,
            "consume_status" to if (status == 0) 1 else 0,
            "error_msg" to errorMsg,
            "category" to category,
            "purchase_cate" to purchaseCate,
            "option" to option
        )
        MDLog.e("FirebaseLog", "event:olaa_task params: $params", null)
        FirebaseHolder.analytics?.logEvent("olaa_task", params)
    }

    private fun logPayResult(purchase: Purchase?, responseCode: Int, errorMsg: String) {

        // Failure events carry a null order id and no purchase_state, because both come only from
        // the purchase.
        val params = Bundle().apply {
            putString("order_id", purchase?.orderId)
            putString("pay_status", if (purchase == null) "fail" else "suc")
            // With code 6 and message "x", error_msg becomes "6; x"; a zero code leaves the key
            // out.
            if (responseCode != 0) {
                putString("error_msg", "${responseCode}; $errorMsg")
            }
            // first_pay is 1 until notFirstPay is set to true.
            putInt("first_pay", if (notFirstPay) 0 else 1)
            if (purchase != null) {
                putInt("purchase_state", purchase.purchaseState)
            }
            putString("category", category)
            putString("purchase_cate", purchaseCate)
            putInt("option", option)
        }

        purchase?.apply {
            // SKU details are fetched only for successful purchases, and the same Bundle is handed
            // to SkuDetailsCallbackBundle.
            SkuDetailsCache.getInstance().fetchSkuDetails(sku, SkuDetailsCallbackBundle(params))
        }
        MDLog.e("FirebaseLog", "event:pay_olaa params: $params", null)
        FirebaseHolder.analytics?.logEvent("pay_olaa", params)

    }

    // 写入支付日志，写入失败时不向外抛出异常
    private fun String.logd() {
        // Each line is written with the process id, the current thread id and the main thread id,
        // so entries from the main thread can be told apart; any exception is caught here.
        try {
            val myPid = android.os.Process.myPid()
            val threadId = Thread.currentThread().id
            val mainThreadId = Looper.getMainLooper().thread.id
            LogWriter.write("GooglePlay_Utils", "", "", 0, myPid, threadId, mainThreadId, this)
        } catch (e: Exception) {
            "logd:" + Log.getStackTraceString(e)
        }
    }

}
