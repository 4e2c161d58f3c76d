/*
 * Tracks whether the current user may send greetings and keeps that state in step with login and
 * payment events. The object subscribes to EventBus once it is initialized. A login starts the
 * remaining-times query and the GREET commodity lookup, and a matching payment reloads the lookup.
 * privilegeStatus, set through updatePrivilegeStatus, and privilegeActive, set by SayHiObserver,
 * together decide hasSayHiPrivilege.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import androidx.fragment.app.FragmentActivity
import app.chat.event.UserLoginEvent
import app.data.model.ChatEntrySource
import app.graphql.GetSayHiRemainTimesQuery2
import app.log.ImLogger
import app.login.model.LoginRequest
import e.n.c.network.ApolloClientUtils
import app.res.PayManager
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import common.thread.BackgroundExecutor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.model.PayOrderInfo
import privilege.buy.BuyPrivilegeObserver

object SayHiManager {
    /**
     * Holds the latest remaining-times call so a new subscription or a reset can cancel it.
     */
    private var queryWatcher: ApolloQueryCall<GetSayHiRemainTimesQuery2.GreetingData>? = null
    /**
     * 判断购买权限上次点击的时间
     */
    private var lastBuyCheckTime = 0L
    /**
     * 打招呼权限状态，初始值为-2
     */
    private var privilegeStatus: Int = -2

    /**
     * 是否购过打招呼功能
     */
    var privilegeActive = false

    /**
     * Kotlin initializes the object on first access, so no events arrive before something touches
     * SayHiManager.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * If privilegeActive is true or status is -1, this always grants. Otherwise status must be
     * positive or still -2. Examples: status 0 and not purchased gives false; status -3 gives
     * false; status -2 gives true.
     */
    fun hasSayHiPrivilege(): Boolean {
        if (privilegeStatus != -1 && !privilegeActive) return privilegeStatus > 0 || privilegeStatus == -2
        return true
    }

    /**
     * 事件码为2时取消查询并重置权限状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginRequest) {
        if (event.errorCode == 2) {
            queryWatcher?.cancel()
            privilegeStatus = -2
            privilegeActive = false
        }
    }

    fun updatePrivilegeStatus(status: Int) {
        privilegeStatus = status
    }

    /**
     * 用户登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserLoginEvent) {
        if (event.loggedIn) {
            subscribeGreetQuery()
            loadGreetData()
        }
    }

    fun subscribeGreetQuery() {
        // Cancelling first means queryWatcher only ever holds the newest call; NETWORK_ONLY
        // bypasses the Apollo cache.
        queryWatcher?.cancel()
        queryWatcher = ApolloClientUtils.instance.apolloClient
                .query<GetSayHiRemainTimesQuery2.GreetingData>(GetSayHiRemainTimesQuery2.builder().build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        queryWatcher?.enqueue(ApolloCallback(GreetResponseCallback(), BackgroundExecutor.executor()))
    }

    /**
     * 更新权限状态
     * 打招呼权限查询
     */
    fun loadGreetData() {
        PayManager.getPayService().queryCommodityType(ChatEntrySource.GREET)?.observeForever(SayHiObserver)
    }

    /**
     * 监听支付状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayOrderInfo) {
        if (event.paymentNo == ChatEntrySource.GREET.toString()) {
            loadGreetData()
        }
    }

    fun checkBuySayHi(activity: FragmentActivity) {
        try {
            ImLogger.i("SayHiModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "buySayHiPrivilege")
        } catch (e: Exception) {
            println("logi:" + e.message)
        }
        val now = System.currentTimeMillis()
        // Taps within 1000 ms of the last accepted tap are dropped. For taps at 0, 600 and 1200
        // ms, only the 600 ms tap is ignored. The log line above still runs for dropped taps.
        if (now - lastBuyCheckTime < 1000) {
            return
        }
        lastBuyCheckTime = now
        PayManager.getPayService().queryCommodityType(ChatEntrySource.GREET)?.observe(activity, BuyPrivilegeObserver<Any>(activity, ChatEntrySource.GREET))
    }
}
