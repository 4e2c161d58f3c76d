/*
 * Keeps process-wide flash-chat state in a lazily created singleton that registers with EventBus
 * when it is built. The timing and count fields start at -1, meaning not yet received.
 * updateStatus fills them from a fetched global config, and each update posts FlashRefreshEvent so
 * screens re-read them. A LoginRequest with errorCode 2 resets them and stops the heartbeat.
 * startMatch creates a fresh matchId and sends a GraphQL start mutation whose result goes to
 * MatchRequestCallback with a MatchPresenter. The pay and share flows pair a commodity query or
 * pay dialog with a per-day share count kept in user preferences.
 */
package app.vallaria

import app.account.AccountManager
import app.login.model.LoginRequest
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.graphql.VallaRiaAcceptMatchMutation
import app.graphql.VallaRiaMatchInfoQuery
import app.graphql.ShareAppMutation
import app.graphql.StartMatchMutation
import app.vallaria.match.AcceptMatchCallback
import app.flash.match.request.FlashConfigTask
import app.flash.match.request.FlashHolder
import app.flash.match.request.HeartbeatTimer
import app.vallaria.match.MatchInfoCallback
import app.flash.match.request.MatchRequestCallback
import app.flash.match.request.ShareResultListener
import flash.model.FlashRefreshEvent
import app.data.model.ChatEntrySource
import app.data.model.MatchType
import c.A.N
import com.zenrodor.framework.domain.FlashGlobalConfig
import com.zenrodor.framework.domain.VallaRiaConfig
import app.location.LocationHelper
import e.n.c.network.ApolloClientUtils
import prefs.user.UserPreferences
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.h_2
import app.context.AppContextHolder
import common.thread.BackgroundExecutor
import framework.task.BackgroundTaskHelper
import app.log.ImLogger as LogWriter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res.ExecuteResult
import app.res.PayCommodity
import app.flash.paydialog.FlashPayDialog
import app.res.PayManager
import app.res.PayManager.PaySource
import sg.olaa.chat.R
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Coordinates the Flash Chat feature's lifecycle, countdown, matching flow and pay dialog.
 */
class VallaRiaManager {

    var isMatching: Boolean = false

    var statusLiveData: MutableLiveData<Boolean>? = null

    /**
     * Times are epoch seconds, since isStarted compares them with currentTimeMillis / 1000; -1
     * marks a value that has not arrived yet.
     */
    var startSeconds: Long = -1L
        internal set
    var finishSeconds: Long = -1L
    var onlineCount: Int = -1
    var remainCount: Int = -1
    var guideSeconds: Long = -1L
    var queueCount: Int = -1

    internal var displayTime: String? = null

    /** The display time, or an empty string when none is set. */
    val displayTimeText: String
        get() = displayTime ?: ""

    /**
     * resetHeartbeat, hasShareQuota and getPromotionTips read this config, and each has a fallback
     * when it is null.
     */
    var config: VallaRiaConfig? = null

    /**
     * Only one heartbeat is held; resetHeartbeat cancels the previous one before replacing it.
     */
    private var heartbeat: HeartbeatTimer? = null

    /**
     * Stays empty until the first startMatch, and each later call replaces it with a new random
     * UUID.
     */
    var matchId: String = ""
        private set
    var matchFrom: VallaRiaScene = VallaRiaScene.DEFAULT
        private set

    private constructor() {
        // Registration happens once, when the singleton is created, so that instance receives
        // LoginRequest events from then on.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginRequest) {
        // Only errorCode 2 clears the cached state and stops a running match's heartbeat; other
        // login events leave them as they are.
        if (event.errorCode == 2) {
            heartbeat?.cancel()
            heartbeat = null
            // The reset leaves matchId, matchFrom, config and isMatching unchanged; only the
            // heartbeat and the status fields return to their unset values.
            startSeconds = -1L
            finishSeconds = -1L
            onlineCount = -1
            remainCount = -1
            guideSeconds = -1L
            queueCount = -1
            displayTime = null
        }
    }

    /**
     * Runs FlashConfigTask through BackgroundTaskHelper with a callback bound to this manager, so
     * this returns before any result arrives.
     */
    fun refreshStatus() {
        val callback = FlashConfigCallback(this)
        BackgroundTaskHelper.execute(2, FlashHolder.hashCode(), FlashConfigTask(callback))
    }

    /**
     * Throws NullPointerException while the reviser's elapsed value is unset; otherwise true for 0
     * or any negative value.
     */
    fun isCountExhausted(): Boolean {
        val elapsed = VallaRiaStateReviser.getInstance().elapsedTime().value
        return (elapsed ?: throw NullPointerException()) <= 0L
    }

    /**
     * Cancels any running heartbeat first, so two timers never tick at once. Tolerance 2 and
     * frequency 5000 are used when config or its heartbeatConfig is missing.
     */
    internal fun resetHeartbeat(matchType: MatchType) {
        heartbeat?.let {
            it.cancel()
            heartbeat = null
        }
        val heartbeatConfig = config
        val tolerance = heartbeatConfig?.heartbeatConfig?.lossTolerance ?: 2
        val frequency = heartbeatConfig?.heartbeatConfig?.frequency ?: 5000
        val timer = HeartbeatTimer()
        heartbeat = timer
        logd("$tolerance; $frequency")
        timer.lossTolerance = tolerance
        timer.frequency = frequency
        timer.matchType = matchType

        if (timer.timerTask == null) {
            timer.timerTask = timer.HeartbeatTask()
        }

        if (timer.handler == null) {
            // Handler() binds to the calling thread's Looper, so this method must be called on a
            // thread that has one.
            timer.handler = Handler()
        }
        // A zero delay queues the first heartbeat tick to run as soon as the looper reaches it.
        timer.handler!!.postDelayed(timer.timerTask!!, 0L)
    }

    /** True once the start time has passed and, when a finish time is known, before it. */
    fun isStarted(): Boolean {
        val now = System.currentTimeMillis() / 1000
        // Example: with startSeconds 100 and now 150, the result is true while finishSeconds is -1
        // and false once finishSeconds is 150. An unset startSeconds of -1 falls outside 0..now,
        // so the result is false.
        return startSeconds in 0..now && (finishSeconds < 0 || now < finishSeconds)
    }

    /** Takes the flash-chat status the config carries, then tells the screens to refresh. */
    internal fun updateStatus(status: FlashGlobalConfig?) {
        // Only non-null fields overwrite the cached values. A null status changes nothing but
        // still posts a refresh.
        status?.startTime?.let { startSeconds = it }
        status?.finishTime?.let { finishSeconds = it }
        status?.guideTime?.let { guideSeconds = it }
        status?.onlineCount?.let { onlineCount = it }
        status?.queueCount?.let { queueCount = it }
        status?.remainCount?.let { remainCount = it }
        status?.displayTime?.let { displayTime = it }
        postStateChanged()
    }

    internal fun postStateChanged() {
        EventBus.getDefault().post(FlashRefreshEvent())
    }

    /**
     * Each call starts a new match identity. currentMatchId captures it locally, so a later call
     * that replaces matchId does not change what this request sends.
     */
    fun startMatch(matchType: MatchType, from: VallaRiaScene) {
        matchId = UUID.randomUUID().toString()
        matchFrom = from
        val currentMatchId = matchId

        val presenter = MatchPresenter(this, matchType)
        // Without a known location, latitude and longitude are null when the builder receives
        // them.
        val location = LocationHelper.getInstance().currentLocation
        val latitude = location?.latitude
        val longitude = location?.longitude

        logd("开始匹配--> 匹配类型: ${matchType.value}, matchId: $currentMatchId")

        val builder = StartMatchMutation.builder()
        builder.lat = f_2.a(latitude)
        builder.lng(longitude)
        builder.matchId = currentMatchId
        builder.type = matchType
        N.a(builder.matchId, "matchId == null")
        N.a(builder.type, "type == null")

        // The response goes to MatchRequestCallback with the presenter and match type, together
        // with the shared BackgroundExecutor.
        ApolloClientUtils.getInstance()
            .getApolloClient()
            .a<StartMatchMutation.Data>(StartMatchMutation(builder.lat, builder.lng, builder.matchId, builder.type))
            .a(a_2.a)
            .a(h_2(MatchRequestCallback(presenter, matchType), BackgroundExecutor.get()))
    }

    /**
     * The type goes only to ShareUrlListener; the query itself takes no arguments, and its result
     * reaches the listener through MatchInfoCallback.
     */
    fun requestMatchType(type: String) {
        val listener = ShareUrlListener(this, type)

        VallaRiaMatchInfoQuery.builder()

        ApolloClientUtils.getInstance().getApolloClient().a<VallaRiaMatchInfoQuery.Data>(VallaRiaMatchInfoQuery())
            .a(h_2(MatchInfoCallback(listener), BackgroundExecutor.get()))
    }

    /**
     * When config or its privilegeConfig is missing, the format argument is null.
     */
    @SuppressLint("StringFormatInvalid")
    fun getPromotionTips(): String = AppContextHolder.context
        .getString(R.string.word_flash_chat_promotion_tips, config?.privilegeConfig?.count)

    /**
     * Builds a one-line summary of the timing and count fields.
     */
    fun describeState(): String = "finishSeconds: $finishSeconds" +
        " startSeconds: $startSeconds" +
        " online: $onlineCount" +
        " displayTime: $displayTime" +
        " remainCount: $remainCount"

    /**
     * Sends the accept mutation for fromId. The result passes through AcceptMatchCallback into a
     * RemoteUidEvent that holds the caller's listener.
     */
    fun queryFromInfo(fromId: String, listener: ShareResultListener) {
        val callback = RemoteUidEvent(this, listener)

        val builder = VallaRiaAcceptMatchMutation.builder()
        builder.fromId = fromId
        N.a(builder.fromId, "fromId == null")

        ApolloClientUtils.getInstance().getApolloClient().a<VallaRiaAcceptMatchMutation.VallaRiaData>(VallaRiaAcceptMatchMutation(builder.fromId)).a(a_2.a)
            .a(h_2(AcceptMatchCallback(callback), BackgroundExecutor.get()))
    }

    /**
     * Returns false when there is no user, no config, or an absent or empty share config.
     * Otherwise the limit comes from the "male" or "female" entry.
     */
    fun hasShareQuota(): Boolean {
        val user = AccountManager.getInstance().user ?: return false
        val currentConfig = config ?: return false
        val shareConfigs = currentConfig.shareConfig

        if (shareConfigs != null && shareConfigs.isNotEmpty()) {
            val limit = shareConfigs[if (user.isMale) "male" else "female"]?.limit
            val year = Calendar.getInstance()
            year.time = Date()

            // The key changes daily, so the count restarts each day. Calendar.MONTH is zero-based,
            // so January contributes 0 to the key.
            val shareRecord = UserPreferences.getUserInt(
                "share_last_record_${year[Calendar.YEAR]}_${year[Calendar.MONTH]}_${year[Calendar.DAY_OF_MONTH]}",
                0
            )
            // Example: a stored count of 2 with limit 3 gives true, and a count of 3 gives false.
            // A missing gender entry or limit makes !! throw.
            return shareRecord < limit!!
        }

        return false
    }

    /**
     * The observer is tied to the activity's lifecycle and is expected to fill the two returned
     * LiveData. If queryCommodityType returns null, nothing is observed and both stay empty.
     */
    fun observeMatchData(activity: FragmentActivity, from: PaySource = PaySource.FORYOU): Pair<MutableLiveData<ExecuteResult<PayCommodity>>, MutableLiveData<Int>> {
        val payLiveData = MutableLiveData<ExecuteResult<PayCommodity>>()
        val shareLiveData = MutableLiveData<Int>()

        PayManager.getPayService().queryCommodityType(ChatEntrySource.FLASH_CHAT)?.observe(activity, VallaRiaPayObserver<Any>(this, from, payLiveData, activity, shareLiveData))
        return Pair(payLiveData, shareLiveData)
    }

    fun openMatchDialog(fragmentManager: FragmentManager, from: PaySource): Pair<MutableLiveData<ExecuteResult<PayCommodity>>, MutableLiveData<Int>> {
        val liveData = MutableLiveData<ExecuteResult<PayCommodity>>()
        // The dialog receives 1 when today's share quota remains and -1 otherwise.
        val dialog = FlashPayDialog(liveData, if (hasShareQuota()) 1 else -1, from)

        dialog.show(fragmentManager, "performPayVallaRia")

        val shareLiveData = MutableLiveData<Int>()

        val builder = ShareAppMutation.builder()
        builder.from = "flash_chat"
        builder.info = ""
        N.a(builder.from, "from == null")
        N.a(builder.info, "info == null")
        // The share mutation is prepared here and handed to VallaRiaStartObserver together with
        // shareLiveData.
        val call = ApolloClientUtils.getInstance().getApolloClient().a<ShareAppMutation.Data>(ShareAppMutation(builder.from, builder.info)).a(a_2.a)

        // observeForever keeps this observer attached regardless of any lifecycle, unlike the
        // activity-bound observe in observeMatchData.
        dialog.purchaseState.observeForever(VallaRiaStartObserver<Any>(call, shareLiveData))
        return Pair(liveData, shareLiveData)
    }

    /** Writes a line to the "VallaRiaLog" log together with process and thread ids. */
    private fun logd(msg: String) {
        // Any exception from the writer is caught and printed, so a logging failure does not
        // propagate to callers.
        try {
            LogWriter.instance.write(
                "VallaRiaLog",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                msg
            )
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
    }

    companion object {
        @Volatile
        private var instance: VallaRiaManager? = null

        /**
         * Double-checked locking. The volatile field makes a published instance visible to all
         * threads, and the second check inside the lock stops two racing callers from each
         * creating one.
         */
        @JvmStatic
        fun getInstance(): VallaRiaManager {
            var currentInstance = instance
            if (currentInstance == null) {
                synchronized(VallaRiaManager::class.java) {
                    currentInstance = instance
                    if (currentInstance == null) {
                        currentInstance = VallaRiaManager()
                        instance = currentInstance
                    }
                }
            }
            return currentInstance!!
        }
    }
}
