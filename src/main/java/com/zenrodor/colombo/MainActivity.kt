package com.zenrodor.colombo

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import c.A.N
import com.android.billingclient.api.ProxyBillingActivity
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.common.view.TokenExpiredDialogActivity
import com.zenrodor.colombo.contacts.ContactsManagerServer
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import com.zenrodor.colombo.nearby.view.VallaRiaResultView
import com.zenrodor.colombo.nearby.view.TabView
import com.zenrodor.colombo.notice.view.NoticeView
import com.zenrodor.colombo.setting.PayListActivity
import com.zenrodor.colombo.user.view.UserProfileActivity
import com.zenrodor.framework.database.OlaaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.res.BillingManager
import app.res.PayManager
import app.res.PendingOrderCache
import pay.callback.UnconsumedListCallback
import app.account.AccountManager
import app.login.model.LoginRequest as AccountEvent
import app.graphql.AccessTokenProvider
import app.graphql.checkPayCoroutine
import app.graphql.ConfigRefreshTask
import app.graphql.CoroutineErrorHandler
import app.graphql.DraftObserver
import app.graphql.ForegroundChecker
import app.graphql.MainViewModel
import app.graphql.NoticeViewQuery
import app.graphql.PassiveMatchTask
import app.graphql.PayUnconsumedListQuery
import app.graphql.PurchaseFlowListener
import app.graphql.PurchaseQueryObserver
import app.graphql.RefreshObserver
import app.graphql.SayHiRefreshTask
import app.graphql.StatsReportTask
import app.graphql.UnconsumedPurchaseHandler
import app.graphql.UnreadBadgeObserver
import lib.social.client.chat.ChatEvent
import lib.social.client.chat.event.NotifyEnterEvent
import lib.social.client.chat.event.StatusBarColorEvent
import app.chat.binder.GreetHelper
import app.chat.list.SessionFragment
import lib.social.client.chat.session.tab.holder.BaseTabHolder
import app.report.BlockDocumentHolder as BlockDialogManager
import lib.social.client.common.config.RegionManager
import e.n.b.d.dialog.VallaRiaFailFragment as MatchFailDialog
import app.event.TokenExpiredEvent
import lib.social.client.common.launch.AppLifeUploadCenter
import lib.social.client.common.launch.FirstEnterTask
import app.ui.list.FlagHolder
import app.ui.list.NotificationRouter
import core.app.common.config.AppConfig as DebugFlags
import lib.social.client.discover.NearbyState
import e.n.c.placeholder.BaseModel as BackgroundEvent
import lib.social.client.discover.event.ChatTabAnimEvent
import lib.social.client.discover.event.ForegroundEvent
import lib.social.client.discover.event.NearbyRefreshIconEvent
import lib.social.client.discover.event.OpenProfileEvent
import app.explore.nearby.FeedFilterFragment
import app.explore.nearby.MomentsFeedFragment as MomentsFragment
import app.explore.nearby.NearbyFragment
import app.explore.nearby.NearbyTabFragment
import app.explore.nearby.VallaRiaResultDialog as ResultPageLauncher
import app.vallaria.VallaRiaManager
import app.vallaria.VallaRiaScene as FlashChatSource
import app.vallaria.VallaRiaStateReviser
import flash.model.FlashTarget
import flash.model.FlashKey
import chat.im.batch.PushDialogParser as AuditTypeHandler
import chat.im.state.DialogEvent
import lib.social.client.im.event.ImMessageEvent
import lib.social.client.im.event.NoticeRefreshEvent
import app.chat.state.SayHiCountEvent
import lib.social.client.im.event.UnreadChangedEvent
import notice.fetch.NoticeFetchViewModel
import lib.social.client.profile.check.ProfileChecker
import app.profile.birthday.PersonalCenterFragment
import lib.social.client.social.UnreadGreetCounter
import app.data.model.MatchType
import app.analytics.AnalyticsTracker as FirebaseReporter
import app.ui2.BaseLazyFragment
import app.ui2.TabHostFragment
import app.core.kit.config.LogConfig
import e.n.c.purchase.model.PurchaseHistoryBean as PurchaseRecord
import e.n.c.purchase.task.PurchaseRepository
import e.n.c.placeholder.TokenBean as AppForegroundEvent
import lib.social.framework.event.MessageEvent
import e.n.c.network.ApolloClientUtils as ApolloClientHolder
import prefs.user.UserPreferences as PreferenceStore
import app.log2.AppLog
import lib.social.framework.util.CrashReportHelper
import common.util.DisplayUtils
import app.log.ImLogger as LogWriter
import app.context.AppContextHolder
import common.thread.BackgroundExecutor
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

/**
 * Main page
 */
class MainActivity : TabHostFragment() {

    lateinit var mSayHiRed: View
    lateinit var tabChatIcon: TabView
    lateinit var tabUserIcon: TabView
    lateinit var NearbyTabView: TabView
    lateinit var momentTabView: TabView

    private var statusBarView: View? = null
    private var chatListObserver: Observer<List<PurchaseRecord>>? = null
    private var chatListLiveData: LiveData<List<PurchaseRecord>>? = null
    var vallaRiaViewModel: NoticeFetchViewModel? = null
    var mainViewModel: MainViewModel? = null
    private var isFirstExplore = true
    val pageLimit: Int = 99

    override fun createTabSpecs(): Array<TabSpec?> {
        val bundle = Bundle()
        // Only the profile tab receives the current user id as its "id" argument.
        bundle.putString("id", AccountManager.getInstance().userId)

        val olaaConfig = LogConfig.appConfig
        // The slot order is the tab index used by selectTab: 0 Nearby, 1 moment slot, 2 chat, 3
        // profile. The moment slot holds MomentsFragment only when the config flag is on,
        // otherwise FeedFilterFragment, whose tab view onCreate hides.
        return if (olaaConfig?.isShowMomentTab == true) {
            val eventAttrs = Bundle()
            eventAttrs.putString("channel_key", "Moments")

            arrayOf( // 构造Tab里的页面
                TabSpec(
                    NearbyTabFragment::class.java,
                    R.id.tab_name_nearby, null
                ),
                TabSpec(
                    MomentsFragment::class.java,
                    R.id.tab_name_moment, eventAttrs
                ),
                TabSpec(
                    SessionFragment::class.java,
                    R.id.rl_chat_tab,
                    null,
                    true
                ),
                TabSpec(
                    PersonalCenterFragment::class.java,
                    R.id.tab_name_user,
                    bundle,
                    true
                )

            )
        } else {
            arrayOf( // 构造Tab里的页面
                TabSpec(
                    NearbyTabFragment::class.java,
                    R.id.tab_name_nearby, null
                ),
                TabSpec(
                    FeedFilterFragment::class.java,
                    R.id.tab_name_moment, null
                ),
                TabSpec(
                    SessionFragment::class.java,
                    R.id.rl_chat_tab,
                    null,
                    true
                ),
                TabSpec(
                    PersonalCenterFragment::class.java,
                    R.id.tab_name_user,
                    bundle,
                    true
                )

            )
        }

    }

    override fun updateStatusBar() {
        DisplayUtils.setTranslucentStatus(window)
        // From API 23 on, content extends under the status bar and dark status bar icons are
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = this.window
            val decorView = window.decorView
            // 内容延伸到状态栏下，并使用深色状态栏图标
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    private val rootLayout: View get() = findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
    private var vallaRiaResultView: VallaRiaResultView? = null
    private var noticeView: NoticeView? = null

    private fun canScreenShot(): Boolean {
        val whiteList = LogConfig.appConfig?.whitelist
        if (whiteList != null) {
            val can = whiteList["canScreenShot"]
            // True only when the whitelist maps "canScreenShot" to a Boolean true. No config, no
            // key or a non-Boolean value all mean screenshots are blocked.
            if (can != null && can is Boolean && can) {
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.getInstance().append("进入了首页：MainActivity的onCreate()")
        // A logged-out user gets no setup at all: nothing below runs, including the EventBus
        // registration.
        if (!AccountManager.getInstance().isLoggedIn()) {
            finish()
            return
        }

        // The database user id is set before checkPayStatus below loads purchase records by user.
        val userId = AccountManager.getInstance().userId
        if (null != userId)
            OlaaDatabase.setCurrentUserId(userId)

        LogConfig.mainPageAlive = true
        // the signed-in user's position goes to the server while the app runs (stopped at logout)
        app.location.LocationTracker.start()

        BaseTabHolder.attach(this)

        // FLAG_SECURE is set before the first tab is shown. onTabChanged then re-adds it for the
        // Nearby tab and clears it for Chat and Profile. The Moments tab changes nothing and keeps
        // whatever the previous tab set. Debug builds and whitelisted accounts never get the flag.
        if (!DebugFlags.isDebug && !canScreenShot()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        setContentView(R.layout.activity_main)

        // onTabChanged reads these lateinit views, so they must be bound before selectTab(0)
        // below.
        mSayHiRed = findViewById(R.id.say_hi_unread)!!
        tabChatIcon = findViewById(R.id.tab_name_chat)!!
        tabUserIcon = findViewById(R.id.tab_name_user)!!
        NearbyTabView = findViewById(R.id.tab_name_nearby)!!
        momentTabView = findViewById(R.id.tab_name_moment)!!

        val olaaConfig = LogConfig.appConfig
        // This must use the same flag as createTabSpecs. Otherwise the visible moment tab would
        // not match the fragment placed in that slot.
        if (olaaConfig?.isShowMomentTab == true) {
            momentTabView.visibility = View.VISIBLE
        } else {
            momentTabView.visibility = View.GONE
        }

        statusBarView = findViewById(R.id.main_status_bar)
        vallaRiaResultView = findViewById(R.id.flash_chat_result_view)
        noticeView = findViewById(R.id.bannerView)

        // 低版本上用占位 View 撑出状态栏高度
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.statusBarView?.visibility = View.VISIBLE
            val statusBarHeight = DisplayUtils.getStatusBarHeight(AppContextHolder.context)
            if (statusBarHeight > 0) {
                statusBarView?.layoutParams?.height = statusBarHeight
                val statusBarParams = statusBarView?.layoutParams
                if (statusBarParams != null) {
                    // Reassigning the same params object makes the view pick up the changed height
                    // via a new layout request.
                    statusBarView?.layoutParams = statusBarParams
                }
            }
        }

        // mainViewModel is still null here, so the refreshStatus call in onTabChanged is skipped
        // for this first selection.
        selectTab(0) // 默认选中第一个

        mainViewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        vallaRiaViewModel = ViewModelProviders.of(this).get(NoticeFetchViewModel::class.java)

        EventBus.getDefault().register(this)
        mainViewModel?.releaseConnections()

        mainViewModel?.releaseResources()

        NotificationRouter.handleNotificationIntent(this, this.intent)

        mainViewModel?.state?.observe(this, UnreadBadgeObserver(this))
        vallaRiaViewModel?.liveData?.observe(this, DraftObserver(this))
        VallaRiaStateReviser.getInstance().state().observe(this, RefreshObserver(this))

        // Posted under activityId so that onDestroy's cancelAll(activityId) drops it if the activity
        // dies within the 3 s.
        BackgroundExecutor.postDelayed(activityId, ConfigRefreshTask(this), 3000L)

        // The flag lives outside the activity, so FirstEnterTask runs once per process even when
        // the activity is recreated.
        if (!FlagHolder.enabled) {
            FlagHolder.enabled = true
            ThreadUtils.runInBackground(1, FirstEnterTask)
        }

        // Resetting the flag makes the Nearby tab start with its normal icon instead of the
        // refresh icon.
        NearbyState.showRefresh = false
        ProfileChecker.check(this)

        mainViewModel?.reportPushSettings()
        mainViewModel?.reportAutoplaySetting()

        BillingManager.getInstance().orderId = AccountManager.getInstance().userId
        BillingManager.getInstance().initBilling(application)
        FirebaseReporter.analytics?.setUserProperty("privilege", "")
        // An empty class name matches neither excluded activity, so the launch-time check always
        // proceeds past that test.
        checkPayStatus("")
        // 权限信息主要是用于会否能定位
        val permission = Bundle()
        permission.putString("page", "user.profile")
        permission.putString("action", "status.location")
        // status is 1 when the call for either fine or coarse location returns true, and 0
        // otherwise.
        if (N.b(Manifest.permission.ACCESS_FINE_LOCATION) || N.b(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            permission.putInt("status", 1)
        } else {
            permission.putInt("status", 0)
        }
        MDLog.e(
            "FirebaseLog",
            "event:" + "olaa_task" + " params: " + permission,
            null
        )
        FirebaseReporter.analytics?.logEvent("olaa_task", permission)

        AppLifeUploadCenter.instance.upload()

        VallaRiaStateReviser.getInstance().reviseElements()

        VallaRiaManager.getInstance().refreshStatus()

        VallaRiaManager.getInstance().requestMatchType("match_info_init")

        RegionManager.refresh()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        NotificationRouter.handleNotificationIntent(this, intent)
    }

    override fun onPause() {
        super.onPause()
        try {
            LogWriter.error(
                "mmframework", "", "", 0, android.os.Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "onPause"
            )
        } catch (e: Exception) {
            val logText = "loge:" + Log.getStackTraceString(e)
        }
    }

    override fun onResume() {
        super.onResume()

        mainViewModel?.reconnectIm()
        mainViewModel?.loadData()

        try {
            LogWriter.error(
                "mmframework", "", "", 0, android.os.Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "onResume"
            )
        } catch (e: Exception) {
            val logText = "loge:" + Log.getStackTraceString(e)
        }
        // The crash reporter's user details are refreshed on every resume, so they follow account
        // changes.
        CrashReportHelper.setUser(AccountManager.getInstance()?.user?.toString())
        CrashReportHelper.setUserId(AccountManager.getInstance()?.userId)
        Log.e("canShareForVallaRia", VallaRiaManager.getInstance().hasShareQuota().toString())

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The contacts server starts only when the window gains focus while the app is in the
        // foreground. appState must be a ForegroundChecker, or the cast throws.
        if (hasFocus && (if (AppContextHolder.context == null) false
            else (AppContextHolder.sForegroundChecker as ForegroundChecker).isForeground())
        ) {
            ContactsManagerServer.start(this)
        }
    }

    override fun onDestroy() {
        // The alive flag is cleared first, before any teardown below, so readers stop treating the
        // main page as present.
        LogConfig.mainPageAlive = false

        EventBus.getDefault().unregister(this)

        BaseTabHolder.attach(null)

        ContactsManagerServer.stop(this)

        // The billing client connection is closed and the manager drops the client and the
        // listener set in checkPayStatus. The next startConnection then begins from a fresh state.
        val billingManager = BillingManager.getInstance()
        billingManager.billingClient?.endConnection()
        billingManager.billingClient = null
        billingManager.listener = null
        VallaRiaStateReviser.getInstance().release()
        VallaRiaStateReviser.getInstance().setCurrentActivity(null)

        // This cancels any pending ConfigRefreshTask and delayed PassiveMatchTask posted under
        // this activity's tag.
        BackgroundExecutor.cancel(activityId)

        super.onDestroy()
    }

    var lastBackPressTime = 0L

    override fun onBackPressed() {
        // Back exits only on a second press within 1500 ms of the last recorded one. For example,
        // a press at t=0 shows the toast, and a press at t=1000 goes on to exit. A press at t=2000
        // instead shows the toast again and restarts the window. lastBackPressTime starts at 0, so
        // the first press always shows the toast.
        if (System.currentTimeMillis() - lastBackPressTime < 1500) {
            val fragment = currentFragment
            // Even inside the window, the current fragment gets the back press first; the activity
            // handles it only when there is no fragment, it is not showing, or it declines.
            if (null == fragment || !fragment.isUserVisible() || !currentFragment!!.consumeBackPressed()) {
                super.onBackPressed()
            }
        } else {
            ToastUtils.show(R.string.tip_exit_double_click, false)
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    fun selectTab2(tab: Int) {
        // Any index at or past the tab count falls back to tab 0.
        if (tab >= tabSpecs.size()) {
            this.selectTab(0)
        } else {
            this.selectTab(tab)
        }
    }

    var isInBackground: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChatEvent) {
        throw NullPointerException()
    }

    /**
     * 事件
     */
    private fun logTabClick(itemId: String) {
        val params = Bundle()
        params.putString("page", "explore.home")
        params.putString("action", "tab.refresh")
        params.putString("type", "page")
        params.putString("item_id", itemId)
        MDLog.e(
            "FirebaseLog",
            "event:" + "click" + " params: " + params,
            null
        )
        FirebaseReporter.analytics?.logEvent("click", params)
    }

    fun showBanner(appNotice: NoticeViewQuery.AppNotice) {
        // Any exception while building the banner from the notice is caught and only logged, and
        // no banner is shown.
        try {
            val banner = noticeView
            if (banner != null) {
                banner.setImageUrl(appNotice.content.icon.foreground ?: "")
                    .setSvgaUrl(appNotice.content.icon.background)
                    .setTitle(appNotice.content.title)
                    .setDescription(appNotice.content.desc)
                    .applyStyle(appNotice.style)
                    .setButton(appNotice.content.button)
                    .setPreloadUrl(appNotice.showAction)
                    .setMaxCount(appNotice.dismissSeconds)
                    .showBanner()
            }
        } catch (e: Exception) {
            try {
                LogWriter.debug(
                    "common", "", "", 0, android.os.Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id, "showBanner error"
                )
            } catch (e2: Exception) {
                val logText = "logd:" + Log.getStackTraceString(e2)
            }
        }
    }

    override fun onTabChanged(index: Int, fragment: BaseLazyFragment?) {
        mainViewModel?.reconnectIm()

        if (fragment is NearbyTabFragment) {
            if (!DebugFlags.isDebug && !canScreenShot()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }

            // The first Nearby selection is the default selectTab(0) from onCreate and is not
            // logged as a click; later ones are.
            if (isFirstExplore) {
                isFirstExplore = false
            } else {
                logTabClick("explore")
            }
        } else if (fragment is SessionFragment) {
            if (!DebugFlags.isDebug && !canScreenShot()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }

            logTabClick("chat")

        } else if (fragment is PersonalCenterFragment) {
            if (!DebugFlags.isDebug && !canScreenShot()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            logTabClick("profile")
        }

        if (fragment != null) {
            if (fragment is NearbyTabFragment) {
                rootLayout.setBackgroundColor(N.a(R.color.transparent))
                if (NearbyState.showRefresh) {
                    NearbyTabView.setImageResource(R.drawable.ic_refresh_nearby)
                } else {
                    NearbyTabView.setImageResource(R.drawable.icon_maintab_find_selected)
                }

                momentTabView.setImageResource(R.drawable.icon_moments_tab_unselect)
                tabChatIcon.setImageResource(R.drawable.icon_chat_tab_unselect)
                tabUserIcon.setImageResource(R.drawable.icon_user_tab_unselect)

                // Inside the Nearby tab, the above-image alpha is 0 for the NearbyFragment child
                // and 1 for the MomentsFragment child. Any other child leaves the alphas as they
                // were.
                if (fragment.currentFragment is NearbyFragment) {
                    NearbyTabView.setImageAboveAlpha(0.0f)
                    momentTabView.setImageAboveAlpha(0.0f)
                    tabChatIcon.setImageAboveAlpha(0.0f)
                    tabUserIcon.setImageAboveAlpha(0.0f)
                } else if (fragment.currentFragment is MomentsFragment) {
                    NearbyTabView.setImageAboveAlpha(1.0f)
                    momentTabView.setImageAboveAlpha(1.0f)
                    tabChatIcon.setImageAboveAlpha(1.0f)
                    tabUserIcon.setImageAboveAlpha(1.0f)
                }

            } else if (fragment is MomentsFragment) {
                rootLayout.setBackgroundColor(N.a(R.color.white))
                NearbyTabView.setImageResource(R.drawable.icon_maintab_find_unselect)
                momentTabView.setImageResource(R.drawable.icon_moments_tab_selected)
                tabChatIcon.setImageResource(R.drawable.icon_chat_tab_above)
                tabUserIcon.setImageResource(R.drawable.icon_user_tab_above)
            } else if (fragment is SessionFragment) {
                rootLayout.setBackgroundColor(N.a(R.color.white))
                NearbyTabView.setImageResource(R.drawable.icon_maintab_find_unselect)
                momentTabView.setImageResource(R.drawable.icon_moments_tab_above)
                tabChatIcon.setImageResource(R.drawable.icon_maintab_chat_selected)
                tabUserIcon.setImageResource(R.drawable.icon_user_tab_above)
            } else if (fragment is PersonalCenterFragment) {
                rootLayout.setBackgroundColor(N.a(R.color.white))
                NearbyTabView.setImageResource(R.drawable.icon_maintab_find_unselect)
                momentTabView.setImageResource(R.drawable.icon_moments_tab_above)
                tabChatIcon.setImageResource(R.drawable.icon_chat_tab_above)
                tabUserIcon.setImageResource(R.drawable.icon_maintab_my_selected)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NotifyEnterEvent) {
        try {
            LogWriter.info(
                "SayHiCount", "", "", 0, android.os.Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "NotifyEnterEvent"
            )
        } catch (e: Exception) {
            val logText = "logi:" + Log.getStackTraceString(e)
        }
        refreshMainIfVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ImMessageEvent) {
        try {
            LogWriter.info(
                "imSession", "", "", 0, android.os.Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "MessageEvent"
            )
        } catch (e: Exception) {
            val logText = "logi:" + Log.getStackTraceString(e)
        }
        refreshMainIfVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SayHiCountEvent) {
        try {
            LogWriter.info(
                "SayHiCount", "", "", 0, android.os.Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "SayHiCountEvent"
            )
        } catch (e: Exception) {
            val logText = "logi:" + Log.getStackTraceString(e)
        }
        refreshMainIfVisible()
    }

    fun updateSayHiRedDot() {
        // The dot hides only when both greet counters are zero.
        if (GreetHelper.unreadCount == 0 && UnreadGreetCounter.count == 0) {
            mSayHiRed.visibility = View.GONE
        } else {
            mSayHiRed.visibility = View.VISIBLE
        }
    }

    fun hideSayHiRed() {
        mSayHiRed.visibility = View.GONE
    }

    fun postSayHiRefresh() {
        BackgroundExecutor.handler().post(SayHiRefreshTask(this))
    }

    // 冷启动时是否要直接跳转到动态详情或通知页
    fun isColdStartJump(): Boolean {
        // True only when the extras mark a cold start and gotoAction is goto_moment_detail or
        // goto_notification. Missing extras, any other action, or an exception reading them all
        // give false.
        val intent = intent
        var result = false
        if (intent != null) {
            try {
                val extras = intent.extras
                if (extras != null && extras.getBoolean("isColdStart")) {
                    val action = extras.getString("gotoAction")
                    if ("goto_moment_detail" != action && "goto_notification" != action) {
                        return result
                    }
                    result = true
                }
            } catch (e: Exception) {
            }
        }
        return result
    }

    fun refreshVallaRia() {
        vallaRiaViewModel?.fetch()
    }

    fun refreshMainViewModel() {
        mainViewModel?.loadData()
    }

    fun refreshMainIfVisible() {
        // Unread counts refresh only while the page is showing; onResume refreshes them
        // unconditionally, which catches up on updates skipped here.
        if (isResumed()) {
            mainViewModel?.loadData()
        }
    }

    fun checkPayStatus(className: String?) {
        try {
            try {
                LogWriter.debug(
                    "GooglePlay_Main", "", "", 0, android.os.Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id,
                    "应用回到前台或者冷启的时候检查支付情况"
                )
            } catch (e: Exception) {
                val logText = "logd:" + Log.getStackTraceString(e)
            }
            // An early return here also skips the pay-check coroutine at the end. Returning to the
            // foreground from the billing proxy or the pay list screen never starts a purchase
            // check.
            if (AccountManager.getInstance().userId == null ||
                application == null ||
                className == ProxyBillingActivity::class.java.name || className == PayListActivity::class.java.name
            ) {
                return
            }
            if (BillingManager.getInstance().isReady()) {
                BillingManager.getInstance().queryPurchases()
            } else {
                val billingManager = BillingManager.getInstance()
                billingManager.listener = PurchaseFlowListener()
                billingManager.initBilling(application)
            }

            val purchaseRepository = PurchaseRepository(application)

            try {
                LogWriter.debug(
                    "GooglePlay_Main", "", "", 0, android.os.Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id,
                    "开始从数据库查询"
                )
            } catch (e: Exception) {
                val logText = "logd:" + Log.getStackTraceString(e)
            }
            // One observer is reused across calls. It is detached from the previous LiveData
            // before a new one is loaded, so repeated foregrounding leaves a single subscription,
            // not one per call.
            if (chatListObserver == null) {
                chatListObserver = PurchaseQueryObserver(this, purchaseRepository)
            }
            val observer = chatListObserver
            if (observer != null) {
                chatListLiveData?.removeObserver(observer)
                val userId = AccountManager.getInstance().userId
                chatListLiveData = purchaseRepository.observePurchaseHistory(userId!!)
                chatListLiveData?.observe(this, observer)
            }
        } catch (e: Exception) {
            val errStr = e.message
            try {
                LogWriter.error(
                    "GooglePlay_Main", "", "", 0, android.os.Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id, errStr
                )
            } catch (e2: Exception) {
                val logText = "loge:" + Log.getStackTraceString(e2)
            }
        }
        // This sits outside the try, so the pay-check coroutine still launches when the block
        // above throws. It is skipped only by the early return.
        PayManager.userIdProvider = AccessTokenProvider
        val errorHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)
        GlobalScope.launch(Dispatchers.IO + errorHandler, block = checkPayCoroutine)
    }

    fun queryUnverifiedProducts() {
        val LogInfo = "开始从服务端获取未验证的商品--" + PendingOrderCache.getInstance().pendingOrderIds.size

        try {
            LogWriter.debug(
                "GooglePlay_Main", "", "", 0, android.os.Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, LogInfo
            )
        } catch (e: Exception) {
            val logText = "logd:" + Log.getStackTraceString(e)
        }

        // 本地已有未验证的商品时不再向服务端查询
        val cache = PendingOrderCache.getInstance().pendingOrderIds
        // When pending orders are already cached locally, the server is not queried again.
        if (cache != null && !cache.isEmpty()) return

        val listener = UnconsumedPurchaseHandler(this)

        val apolloClient = ApolloClientHolder.getInstance().client()
        PayUnconsumedListQuery.newBuilder()
        // The result is delivered on the BackgroundExecutor handler rather than the main thread.
        (apolloClient.query<PayUnconsumedListQuery.Data>(PayUnconsumedListQuery()) as ApolloCall<PayUnconsumedListQuery.Data>).enqueue(
            ApolloCallback(
                UnconsumedListCallback(listener),
                BackgroundExecutor.handler()
            )
        )
    }

    fun startSilentMatch() {
        val builder = StringBuilder("冷启开始静默匹配：是否在闪聊时间段内：")
            .append(VallaRiaManager.getInstance().isCountExhausted()).append("; 是否是虚假用户：")
        val blockVallaRia = AccountManager.getInstance().user?.blockStatusMap?.get("blockVallaRia")
        // Blocked only when the user's blockStatusMap has blockVallaRia = true and the block
        // dialog document also carries a blockVallaRia entry. A missing map, key or document
        // counts as not blocked.
        val isBlocked = if (blockVallaRia != null && blockVallaRia) {
            BlockDialogManager.getInstance().blockDocument?.blockVallaRia != null
        } else {
            false
        }
        val msg = builder.append(isBlocked).toString()
        try {
            LogWriter.debug(
                "VallaRiaLog", "", "", 0, android.os.Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, msg
            )
        } catch (e: Exception) {
            val logText = "logd:" + Log.getStackTraceString(e)
        }
        if (VallaRiaManager.getInstance().isCountExhausted()) {
            // The block state is read again rather than reusing isBlocked, so the decision uses
            // the values current at this point.
            val blockVallaRiaNow = AccountManager.getInstance().user?.blockStatusMap?.get("blockVallaRia")
            val blocked = if (blockVallaRiaNow != null && blockVallaRiaNow) {
                BlockDialogManager.getInstance().blockDocument?.blockVallaRia != null
            } else {
                false
            }
            if (!blocked) {
                // In state ALREADY the passive match starts at once; every other state, including
                // null, takes the random delay.
                if (VallaRiaStateReviser.getInstance().startResult() != null &&
                    VallaRiaStateReviser.getInstance().startResult() == VallaRiaStateReviser.StartResult.ALREADY
                ) {
                    try {
                        LogWriter.debug(
                            "VallaRiaLog", "", "", 0, android.os.Process.myPid(),
                            Thread.currentThread().id, Looper.getMainLooper().thread.id,
                            "在闪聊开启时间段内冷启"
                        )
                    } catch (e: Exception) {
                        val logText = "logd:" + Log.getStackTraceString(e)
                    }
                    VallaRiaManager.getInstance().startMatch(MatchType.PASSIVELY_MATCH, FlashChatSource.PASSIVE_FLASH_CHAT)
                } else {
                    // 随机延时后再开始静默匹配
                    val delay = Random.nextInt(0, 60000)
                    val delayMsg = "冷气倒计时结束后开始静默匹配, 延时毫秒数是: " + delay
                    try {
                        LogWriter.debug(
                            "VallaRiaLog", "", "", 0, android.os.Process.myPid(),
                            Thread.currentThread().id, Looper.getMainLooper().thread.id, delayMsg
                        )
                    } catch (e: Exception) {
                        val logText = "logd:" + Log.getStackTraceString(e)
                    }
                    BackgroundExecutor.postDelayed(activityId, PassiveMatchTask, delay.toLong())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ForegroundEvent) {
        isInBackground = false
        vallaRiaViewModel?.fetch()
        // Silent matching on foreground happens only when auto-match is enabled; the notice fetch
        // always runs.
        if (VallaRiaStateReviser.getInstance().isActive()) {
            startSilentMatch()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BackgroundEvent) {
        isInBackground = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnreadChangedEvent) {
        refreshMainIfVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TokenExpiredEvent) {
        TokenExpiredDialogActivity.start(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StatusBarColorEvent) {
        rootLayout.setBackgroundColor(
            N.a(
                R.color.white
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NoticeRefreshEvent) {
        vallaRiaViewModel?.fetch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OpenProfileEvent) {
        val userId = event.userId
        if (userId != null) {
            UserProfileActivity.start(this, userId)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NearbyRefreshIconEvent) {
        //刷新图标状态
        try {
            LogWriter.info(
                "imSession", "", "", 0, android.os.Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "NearbyRefreshIconEvent"
            )
        } catch (e: Exception) {
            val logText = "logi:" + Log.getStackTraceString(e)
        }

        // Off the Nearby tab the event is dropped entirely, and NearbyState.showRefresh is not
        // updated either.
        if (currentFragment !is NearbyTabFragment) {
            return
        }
        if (event.showRefresh) {
            NearbyState.showRefresh = true
            NearbyTabView.setImageResource(R.drawable.ic_refresh_nearby)
            NearbyTabView.setImageAboveResource(R.drawable.ic_refresh_nearby_black)
        } else {
            NearbyState.showRefresh = false
            NearbyTabView.setImageResource(R.drawable.icon_maintab_find_selected)
            NearbyTabView.setImageAboveResource(R.drawable.icon_find_tab_above)
        }

        if ((currentFragment as NearbyTabFragment).currentFragment is NearbyFragment) {
            NearbyTabView.setImageAboveAlpha(0.0f)
        } else if ((currentFragment as NearbyTabFragment).currentFragment is MomentsFragment) {
            NearbyTabView.setImageAboveAlpha(1.0f)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        try {
            LogWriter.info(
                "imSession", "", "", 0, android.os.Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "MessageEvent"
            )
        } catch (e: Exception) {
            val logText = "logi:" + Log.getStackTraceString(e)
        }

        ThreadUtils.runInBackground(2, StatsReportTask)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashTarget) {
        val status = event.name
        // Only SUCCESS with a non-null result shows the result view; anything else, including
        // SUCCESS with no result, shows the fail dialog.
        if (status != null && status == "SUCCESS") {
            val startStatus = event.uid
            if (startStatus != null) {
                vallaRiaResultView?.bindUserId(startStatus)

                vallaRiaResultView?.visibility = View.VISIBLE
                return
            }
        }
        // 匹配失败时弹出提示框
        val dialog = MatchFailDialog()
        dialog.show(supportFragmentManager, "match_fail")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashKey) {
        val status = event.id
        if (status != null && status == "SUCCESS") {
            val result = event.type
            if (result != null) {
                ResultPageLauncher.show(this, result)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DialogEvent) {
        val dialogData = event.dialogData
        if (dialogData != null) {
            SystemPushDialogActivity.start(this, dialogData)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChatTabAnimEvent) {
        // Both axes run together over 500 ms, going 1.0 to 1.2 to 0.6 and back to 1.0.
        val scaleAnimator1 = ObjectAnimator.ofFloat(tabChatIcon, "scaleX", 1.0f, 1.2f, 0.6f, 1.0f)
        val scaleAnimator2 = ObjectAnimator.ofFloat(tabChatIcon, "scaleY", 1.0f, 1.2f, 0.6f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.play(scaleAnimator1).with(scaleAnimator2)
        animatorSet.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppForegroundEvent) {
        val activityName = event.token
        // Foreground events without an activity name, or for WelcomeActivity, are ignored.
        if (!activityName.isNullOrEmpty() && "com.zenrodor.colombo.WelcomeActivity" != activityName) {
            val auditType = PreferenceStore.getUserString("user_audit_type_new", "")
            if (!auditType.isNullOrEmpty()) {
                // The stored audit type is cleared before it is handled, so one stored value is
                // handled at most once.
                PreferenceStore.putUserString("user_audit_type_new", "")
                AuditTypeHandler.handlePushDialog(auditType)
            }
            if (!AccountManager.getInstance().isLoggedIn()) {
                EventBus.getDefault().post(AccountEvent(2))
            }
            checkPayStatus(activityName)
        }
    }

}
