/*
 * Manages a catalog of purchasable commodities and the purchase flow for them. loadCommodities
 * pulls products from a GraphQL query, waits for the billing connection to report "ok", adds SKU
 * details to each product and appends it to the shared commodities list. The repository reads that
 * list under commoditiesLock and loads it only when the list is empty. Callers get MutableLiveData
 * results filled later by coroutines and helper callbacks. purchaseCommodity suspends until an
 * EventBus subscriber or the billing listener resumes it, and needs userIdProvider to be set
 * first.
 */
package app.res

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import e.n.c.network.ApolloClientUtils
import app.graphql.GetProductsQuery
import app.data.model.ChatEntrySource
import app.data.model.LimitPeriod
import app.util.LogHelper
import app.context.AppContextHolder
import app.pay.res.dialog.SimpleCommodityPayDialog
import pay.model.PayOrderInfo
import app.res.BillingManager as GooglePlayUtils
import app.res.CommodityFetchCallback as ProductsQueryCallback
import app.res.PaySuccessSubscriber as PayResultListener
import app.res.PayDialogObserver as StandaloneCommodityObserver
import kotlin.jvm.internal.Ref
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PayManager {

    /**
     * Subclasses override message to receive PayOrderInfo events once an instance is registered
     * with EventBus.
     */
    open class PayEventSubscriber {
        @Subscribe
        open fun message(data: PayOrderInfo) {
        }
    }

    /**
     * Each call builds a new PayRepositoryImpl, but every instance reads the same object-level
     * commodities list and lock, so the instances never diverge.
     */
    fun getRepository(): BillingSession = let {
        PayRepositoryImpl(this)
    }

    fun getPayService(): PayService = let {
        PayServiceImpl(PayRepositoryImpl(this))
    }

    /**
     * The default getter name would be getPayService, which would clash on the JVM with the
     * function above, so the getter is renamed to payService.
     */
    val payService: PayService
        @JvmName("payService") get() = getPayService()

    /**
     * Wraps a value in a mutable holder for the helper callbacks; each call makes a separate
     * holder, so the two ref(pair) calls in queryCommodityType give two holders that point to the
     * same LiveData.
     */
    private fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }

    class PayRepositoryImpl(private val pay: PayManager) : BillingSession {
        /**
         * The mutex makes concurrent callers wait while the first one loads, so the network load
         * runs once rather than in parallel. If a load leaves the list empty (no data, no edges,
         * billing not "ok"), the next call tries the network again. The caller gets a new array,
         * not the live list.
         */
        override suspend fun getAllCommodities(): Array<PayCommodity> {
            LogHelper.loge(logTag) { "拉取全部商品信息 开始" }
            return commoditiesLock.withLock {
            if (commodities.isNotEmpty()) {
                LogHelper.loge(logTag) { "拉取全部商品信息 成功 来源于缓存" }
            } else {
                pay.loadCommodities()
                LogHelper.loge(logTag) { "拉取全部商品信息 成功 来源于网络" }
            }
            commodities.toTypedArray()
            }
        }

        /**
         * A null predicate keeps every commodity; each element is logged before it is tested.
         */
        override suspend fun getCommoditiesMatching(predicate: ((PayCommodity) -> Boolean)?): Array<PayCommodity> {
            val cs = getAllCommodities()
            val filteredCs = cs.filter { c ->
                Log.e(logTag, c.toString())
                c != null && (predicate == null || predicate(c))
            }
            return filteredCs.toTypedArray()
        }

        /**
         * The first pass checks that the id exists, because first() on a flow with no match throws
         * NoSuchElementException; a missing id returns null instead. The second getAllCommodities
         * call is normally served from the cache.
         */
        override suspend fun getCommodityById(id: String?): PayCommodity? {
            LogHelper.loge(logTag) { "拉取商品信息通过类型 开始：id -> $id" }
            return getAllCommodities().any { c ->
                c != null && c.identity == id
            }.let { existed ->
                if (!existed) return@let null
                getAllCommodities().asFlow()
                        .filter { c -> c.identity == id }
                        .first().apply {
                            LogHelper.loge(logTag) { "拉取商品信息通过类型 成功：id -> $id result: $this" }
                        }
            }
        }

        /**
         * Throws NoSuchElementException if no commodity has this type. Among the
         * MonthlyCommodityPredicate matches, a purchased one wins and otherwise the first match is
         * used, so [A unpurchased, B purchased] gives B. With no matches, the first commodity of
         * the type is returned.
         */
        override suspend fun getCommodityByType(type: ChatEntrySource?): PayCommodity {
            LogHelper.loge(logTag) { "拉取商品信息通过类型 开始：type -> $type" }
            return getAllCommodities().asFlow()
                    .filter { c -> c.type == type }
                    .first()
                    .let { firstFilteredCommodity ->
                        val matched = getCommoditiesMatching(MonthlyCommodityPredicate(type))
                        if (matched.isNotEmpty()) {
                            matched.filter { c -> c != null && c.purchased }.firstOrNull() ?: matched[0]
                        } else {
                            firstFilteredCommodity
                        }
                    }.apply {
                        LogHelper.loge(logTag) { "拉取商品信息通过类型 成功：type -> $type result : $this" }
                    }
        }
    }

    class PayServiceImpl(private val real: BillingSession) : PayService {
        val repository: BillingSession get() = real

        /**
         * withTimeoutOrNull gives null once 8000 ms pass, and that null is logged, reported to
         * analytics and turned into a RuntimeException for the caller.
         */
        suspend fun waitForResponse() {
            val c = withTimeoutOrNull(8000L) {
                WaitRequestPollCoroutine()(this)
            }
            if (c == null) {
                LogHelper.loge(logTag) { "request time out" }
                AnalyticsTracker.logEvent("vip.olaa", "connect.timeout")
                throw RuntimeException("request time out")
            }
        }

        override fun queryCommodityType(type: ChatEntrySource): MutableLiveData<ExecuteResult<PayCommodity>> {
            val pair = MutableLiveData<ExecuteResult<PayCommodity>>()
            // Failures land in FetchCommodityByIdExceptionHandler, which holds the same LiveData
            // returned to the caller.
            // On the main thread, where the result is published; the lookup itself goes to IO.
            GlobalScope.launch(
                    Dispatchers.Main +
                            FetchCommodityByIdExceptionHandler(CoroutineExceptionHandler, ref(pair))
            ) {
                CommodityFetchCoroutine(this@PayServiceImpl, type, ref(pair))(this)
            }
            // Returned before the coroutine runs, so callers must observe it for the result or the
            // failure.
            return pair
        }
    }

    /**
     * Each source carries the string in key, which for FORYOU and PRIVILEGES differs from the enum
     * name.
     */
    enum class PaySource(val key: String) {
        RENEWAL("renewal"),
        SAYHI("sayhi"),
        VISITORS("visitors"),
        VIP_LOGO("vip_logo"),
        COMBINATION("combination"),
        FLASH_CHAT("flash_chat"),
        FORYOU("foryou.quickchat"),
        PRIVILEGES("vip_overview"),
        ITEM_MATCHING("item_matching"),
        MOMENT_MATCHING("moment_matching"),
        BANNER_MATCHING("banner_matching"),
        PUSH_MATCHING("push_matching"),
        LIST_MATCHING("list_matching")
    }

    val logTag = "PayClient"

    /**
     * Must be set before purchaseCommodity, which calls it through !! and throws
     * NullPointerException while it is null.
     */
    var userIdProvider: (() -> String)? = null

    /**
     * Filled only by loadCommodities, which appends without clearing first; the repository reads
     * it under commoditiesLock.
     */
    val commodities: MutableList<PayCommodity> = mutableListOf()

    val commodityLiveData: MutableLiveData<ExecuteResult<PayCommodity>> =
            MutableLiveData<ExecuteResult<PayCommodity>>()

    /**
     * Reads the list without taking commoditiesLock.
     */
    val isCommodityListEmpty: Boolean
        get() {
            return commodities.isEmpty()
        }

    /**
     * True while loadCommodities runs and reset to false on each of its return paths.
     */
    val fetching: AtomicBoolean = AtomicBoolean(false)

    private val commoditiesLock = Mutex()

    /**
     * Starts clearCache in GlobalScope and returns at once; a failure goes to
     * CommodityErrorHandler.
     */
    fun refreshCommodities() {
        GlobalScope.launch(CommodityErrorHandler(CoroutineExceptionHandler)) {
            clearCache()
        }
    }

    /**
     * Must run under commoditiesLock when called through the repository, since it appends to the
     * shared list.
     */
    suspend fun loadCommodities() {
        fetching.set(true)
        //query data;
        val data = suspendCoroutine<GetProductsQuery.Data?> { continuation ->
            LogHelper.loge(logTag) { "拉取服务端商品数据 开始" }
            // Suspends until ProductsQueryCallback resumes the continuation; the handler given to
            // ApolloCallback delivers the callback on the main looper.
            ApolloClientUtils.getInstance().apolloClient
                    .query<GetProductsQuery.Data>(GetProductsQuery.builder().build())
                    .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                    .enqueue(ApolloCallback(ProductsQueryCallback(continuation), Handler(Looper.getMainLooper())))
        }
        // With no data or no edges the list is left unchanged, so the next repository call loads
        // again.
        if (data == null) {
            fetching.set(false)
            return
        }
        if (data.products?.edges.isNullOrEmpty()) {
            fetching.set(false)
            return
        }
        //connect billing;
        if (connectBilling() == "ok") {
            // Positions here decide the digit order of the analytics string below.
            val purchaseTypes = listOf(
                    ChatEntrySource.VIP,
                    ChatEntrySource.GREET,
                    ChatEntrySource.VISITOR,
                    ChatEntrySource.FLASH_CHAT
            )
            // If VIP and VISITOR are purchased, this ends as [1, 0, 1, 0] and is reported as
            // "1010".
            val purchasedIndexList = mutableListOf(0, 0, 0, 0)

            data.products.edges.forEach { edge ->
                edge.node.units.forEach { unit ->
                    PayCommodity().apply {
                        this.identity = unit.productId
                        // A unit the user can no longer buy is treated as already purchased.
                        this.purchased = !unit.userCanPurchase
                        this.validPeriod = unit.display
                        // The remaining period starts equal to the full display period.
                        this.validPeriodLeft = this.validPeriod
                        this.type = edge.node.productType
                        this.unitType = unit.unit
                        this.unitAmount = unit.amount

                        //for analysis;
                        if (this.purchased == true) {
                            val index = purchaseTypes.indexOf(this.type)
                            if (index >= 0) {
                                if (index < purchasedIndexList.size) {
                                    purchasedIndexList[index] = 1
                                }
                            }
                        }

                        //fetch google detail;
                        commodities.add(fetchCommodityDetail(this))
                    }
                }
            }

            //analysis
            val reportStr = purchasedIndexList.joinToString("")
            // Skipped when firebaseAnalytics is null.
            AnalyticsTracker.firebaseAnalytics?.setUserProperty("privilege", reportStr)
        }
        reset()
        fetching.set(false)
    }

    fun reset() {
    }

    /**
     * Resumes with "ok" at once when billing is ready. Otherwise PayFlowCallback gets the
     * continuation and the lock flag, and initBilling starts the connection; this throws
     * ClassCastException if the context is not an Application.
     */
    private suspend fun connectBilling() = suspendCoroutine<String> { continuation ->
        //RESULT CALLBACK;
        val requestLocked = AtomicBoolean(false)

        //IS READY;
        fun checkIfReady(): Boolean {
            return GooglePlayUtils.getInstance().isReady()
        }

        //ESTABLISH CONNECTION;
        if (checkIfReady()) {
            if (!requestLocked.get()) {
                requestLocked.set(true)
                // A second resume of the same continuation throws IllegalStateException, which
                // runCatching catches and prints.
                continuation.runCatching {
                    resume("ok")
                }.onFailure {
                    it.printStackTrace()
                }
            }
        } else {
            GooglePlayUtils.getInstance().apply {
                listener = PayFlowCallback(ref(requestLocked), continuation)
                initBilling(AppContextHolder.context as Application)
            }
        }
    }

    /**
     * Commodities are enriched one at a time, because loadCommodities waits for each continuation
     * before adding the next. identity!! throws when the id is null.
     */
    suspend fun fetchCommodityDetail(
            it: PayCommodity) = suspendCoroutine<PayCommodity> { continuation ->
        LogHelper.loge(logTag) { "拉取google商品信息 开始" }
        //query GD info from google;
        val regex = Regex("""(?> \(.+?\))$""")
        SkuDetailsCache.getInstance().fetchSkuDetails(
                it.identity!!,
                SkuDetailsCallback(regex, continuation, it)
        )
    }

    suspend fun purchaseCommodity(
            it: PayCommodity,
            activityRef: SoftReference<FragmentActivity>,
            from: PaySource) =
            suspendCoroutine<Boolean> { continuation ->
                val commodityId = it.identity
                LogHelper.loge(logTag) { "支付商品 开始 commodityId：${commodityId}" }
                GooglePlayUtils.getInstance().apply {
                    // For example, GREET maps to "sayhi"; any type not listed uses its lowercased
                    // code, and a null type throws NullPointerException.
                    category = when (it.type) {
                        ChatEntrySource.VIP -> "combination"
                        ChatEntrySource.VISITOR -> "visitors"
                        ChatEntrySource.GREET -> "sayhi"
                        ChatEntrySource.FLASH_CHAT -> "flash_chat"
                        else -> it.type?.code?.toLowerCase()!!
                    }
                    // MONTH units give "mon"; every other unit gives "times".
                    purchaseCate = if (it.unitType == LimitPeriod.MONTH) "mon" else "times"
                    option = it.unitAmount
                    orderId = userIdProvider!!.invoke()
                    querySkuDetails(commodityId!!, activityRef)
                }
                //RESULT CALLBACK;
                val requestLocked = AtomicBoolean(false)
                //ESTABLISH SUBSCRIPTION;
                val payResult = PayResultListener(ref(requestLocked), continuation, it, activityRef)
                // The EventBus subscriber and the PurchaseCallback listener below share one
                // requestLocked holder and the same continuation.
                EventBus.getDefault().register(payResult)
                // If the soft reference was already cleared, no observer is added. A lifecycle
                // takes observers on the main thread only, and this runs on an IO thread.
                Handler(Looper.getMainLooper()).post { activityRef.get()?.lifecycle?.addObserver(object : LifecycleEventObserver {
                    // When the activity is destroyed, the billing listener is cleared so later
                    // billing callbacks no longer reach PurchaseCallback.
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            GooglePlayUtils.getInstance().listener = null
                        }
                    }
                }) }
                //ESTABLISH CONNECTION;
                GooglePlayUtils.getInstance().listener =
                        PurchaseCallback(
                                ref(requestLocked),
                                ref(payResult),
                                continuation,
                                it,
                                activityRef)
            }

    /**
     * The LiveData is returned at once; RawPayCoroutine or PayExceptionHandler fills it later.
     */
    fun queryGoogleCommodity(commodityId: String,
                             activity: FragmentActivity,
                             from: PaySource = PaySource.COMBINATION):
            MutableLiveData<ExecuteResult<PayCommodity>> {

        val result = MutableLiveData<ExecuteResult<PayCommodity>>()

        // on the main thread, where the handler publishes a failure
        GlobalScope.launch(Dispatchers.Main + PayExceptionHandler(CoroutineExceptionHandler,
                commodityId, ref(result))) {
            RawPayCoroutine(this, commodityId, ref(result), activity, from).invokeSuspend()
        }

        return result
    }

    /**
     * VIP opens SimpleCommodityPayDialog with the result LiveData. Other types look up the
     * commodity and pass it to StandaloneCommodityObserver, which holds the result and is bound to
     * the activity's lifecycle. Either way, the empty LiveData is returned before anything is
     * published.
     */
    fun openCommodityType(commodityType: ChatEntrySource,
                          activity: FragmentActivity,
                          from: PaySource): MutableLiveData<ExecuteResult<PayCommodity>> {

        val result: MutableLiveData<ExecuteResult<PayCommodity>>
        if (commodityType == ChatEntrySource.VIP) {
            result = MutableLiveData<ExecuteResult<PayCommodity>>()
            SimpleCommodityPayDialog(result, from)
                    .show(activity.supportFragmentManager, "SimpleCommodityPayDialog")
        } else {
            result = MutableLiveData<ExecuteResult<PayCommodity>>()
            val observer = StandaloneCommodityObserver<ExecuteResult<PayCommodity>>(ref(result), from, commodityType, activity)
            getPayService().queryCommodityType(commodityType)
                    ?.observe(activity, observer)
        }

        return result
    }
}
