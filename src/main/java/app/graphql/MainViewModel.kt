/*
 * View model that watches IM status events on the EventBus and connectivity broadcasts for as long
 * as it lives. It also offers one-shot calls that refresh the IM session, reconnect IM and report
 * user and notification settings to Firebase Analytics. A connected ImStatusEvent leads to
 * reconnectIm followed by a match refresh in VallaRiaManager. Every analytics event is written to
 * MDLog under FirebaseLog before it is sent, and sending is skipped when AnalyticsTracker has no
 * instance.
 */
package app.graphql

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import e.n.c.cement.viewmodel.BaseViewModel
import app.core.kit.config.AppUtils
import app.net.download.Downloader
import prefs.user.UserPreferences
import app.graphql.chat.ConnectivityReceiver
import app.graphql.chat.connection.ConnectivityHolder
import app.chat.im.SayHiManager
import app.graphql.chat.event.ImReconnectEvent
import app.graphql.chat.event.ImStatusEvent
import app.vallaria.VallaRiaManager
import app.flash.match.request.FlashSessionStarter as VallaRiaCache
import app.im2.IMModel
import chat.im.batch.ChatGlobals
import app.log.ImLogger
import com.galravan.mdlog.MDLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrodor.framework.domain.Image
import com.zenrodor.framework.domain.User
import app.util.StringUtils
import app.context.AppContextHolder
import framework.task.BackgroundTaskHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.LogHelper

class MainViewModel : BaseViewModel() {
    val state: MutableLiveData<Int> = MutableLiveData()
    /**
     * For a logged-in account, attaches the user to IMModel, requests a token and marks the chat
     * session active; ChatGlobals.clearSession runs in both cases, logged in or not.
     */
    fun releaseConnections() {
        if (AccountManager.getInstance().isLoggedIn()) {
            IMModel.getInstance().attachUser()
            IMModel.getInstance().fetchToken()
            // MDLog white lists are cleared only once AppUtils reports that it is initialized.
            if (AppUtils.initialized) {
                MDLog.clearAllWhiteList()
            }
            ChatGlobals.setSessionActive(true)
        }
        ChatGlobals.clearSession()
    }

    /**
     * Sends four olaa_task events, each keyed by a page and an action. They cover nearby
     * visibility, the profile detail (only when a user is loaded), the app's own push switches and
     * the system notification state. Booleans go out as 1 or 0, and an unset preference counts as
     * enabled.
     */
    fun reportPushSettings() {
        val isVisibleNearby = UserPreferences.getUserBoolean("nearbyVisibility", true)
        val bundle = LogHelper.createBundle("page", "user.profile", "action", "status.shield_distance")
        bundle.putInt("status", if (isVisibleNearby) 1 else 0)
        LogHelper.appendAndLog(StringBuilder().append("event:").append("olaa_task"), " params: ", bundle, "FirebaseLog", null)
        val firebaseAnalytics: FirebaseAnalytics? = AnalyticsTracker.analytics
        firebaseAnalytics?.logEvent("olaa_task", bundle)
        val user: User? = AccountManager.getInstance().user
        if (user != null) {
            val profileBundle = LogHelper.createBundle("page", "user.profile", "action", "profile.detail")
            val photos: List<Image>? = user.photos
            // A null photo list is reported as pic 0.
            val photoCount = photos?.size ?: 0
            profileBundle.putInt("pic", photoCount)
            profileBundle.putString("city", user.location)
            profileBundle.putString("hometown", user.hometown)
            profileBundle.putString("profession", user.career)
            profileBundle.putString("school", user.education)
            profileBundle.putString("aboutme", user.signature)
            profileBundle.putString("tags", StringUtils.join(user.likeTags, ":"))
            LogHelper.appendBundleAndLog(StringBuilder().append("event:").append("olaa_task").append(" params: "), profileBundle, "FirebaseLog", null)
            val analytics: FirebaseAnalytics? = AnalyticsTracker.analytics
            analytics?.logEvent("olaa_task", profileBundle)
        }
        val pushBundle = LogHelper.createBundle("page", "user.push", "action", "app.pushset")
        val isIMEnabled = UserPreferences.getUserBoolean("messagePushEnabled", true)
        pushBundle.putInt("im_status", if (isIMEnabled) 1 else 0)
        val isSayHiEnabled = UserPreferences.getUserBoolean("greetingPushEnabled", true)
        pushBundle.putInt("sayhi_status", if (isSayHiEnabled) 1 else 0)
        val isSystemEnabled = UserPreferences.getUserBoolean("systemPushEnabled", true)
        pushBundle.putInt("offical_status", if (isSystemEnabled) 1 else 0)
        MDLog.e("FirebaseLog", "event:olaa_task params: $pushBundle", null)
        var pushAnalytics: FirebaseAnalytics? = AnalyticsTracker.analytics
        pushAnalytics?.logEvent("olaa_task", pushBundle)
        val imBundle = LogHelper.createBundle("page", "user.push", "action", "system.pushset")

        // all_status is the app-wide notification switch reported by NotificationManagerCompat.
        val enableNotifications: Boolean = NotificationManagerCompat.from(AppContextHolder.context).areNotificationsEnabled()
        imBundle.putInt("all_status", if (enableNotifications) 1 else 0)
        // Each channel falls back to the app-wide setting when it does not exist
        var userNotifications: Boolean = enableNotifications
        // Notification channels exist only from API 26 (O); below that, each status equals
        // all_status. A channel counts as enabled unless its importance is IMPORTANCE_NONE, so a
        // muted notification.dialogue channel gives im_status 0. A channel with normal importance
        // gives 1 even when all_status is 0, because the two values are never combined.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val imPushChannel = notificationManager.getNotificationChannel("notification.dialogue")

            userNotifications = if (imPushChannel == null) {
                enableNotifications
            } else imPushChannel.importance != NotificationManager.IMPORTANCE_NONE
        }
        imBundle.putInt("im_status", if (userNotifications) 1 else 0)
        var sayHiPushEnable: Boolean = enableNotifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val sayHiNotificationManager = AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val sayHiPushChannel = sayHiNotificationManager.getNotificationChannel("notification.sayhi")

            sayHiPushEnable = if (sayHiPushChannel == null) {
                enableNotifications
            } else sayHiPushChannel.importance != NotificationManager.IMPORTANCE_NONE
        }
        imBundle.putInt("sayhi_status", if (sayHiPushEnable) 1 else 0)
        var systemPushEnable: Boolean = enableNotifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val systemPushChannel = notificationManager.getNotificationChannel("notification.system")

            systemPushEnable = if (systemPushChannel == null) {
                enableNotifications
            } else systemPushChannel.importance != NotificationManager.IMPORTANCE_NONE
        }
        imBundle.putInt("offical_status", if (systemPushEnable) 1 else 0)
        LogHelper.appendAndLog(StringBuilder().append("event:").append("olaa_task"), " params: ", imBundle, "FirebaseLog", null)
        pushAnalytics = AnalyticsTracker.analytics
        pushAnalytics?.logEvent("olaa_task", imBundle)
    }

    /**
     * Maps the stored autoplay mode to a category: 0 (also the default when unset) becomes wifi, 1
     * becomes both, 2 becomes close. Any other value still sends the event, but with no category.
     */
    fun reportAutoplaySetting() {
        val bundle = LogHelper.createBundle("page", "autoplay.setting", "action", "video.autoplay")
        val autoplay = UserPreferences.getUserInt("key_play_setting", 0)
        when (autoplay) {
            0 ->
                bundle.putString("category", "wifi")
            1 ->
                bundle.putString("category", "both")
            2 ->
                bundle.putString("category", "close")
            else -> {
            }
        }
        MDLog.e("FirebaseLog", LogHelper.formatEvent("event:", "olaa_task", " params: ", bundle), null)
        val firebaseAnalytics: FirebaseAnalytics? = AnalyticsTracker.analytics
        firebaseAnalytics?.logEvent("olaa_task", bundle)
    }

    fun releaseResources() {
        SayHiManager.subscribeGreetQuery()
        VallaRiaCache.reset()
    }

    /**
     * Acts only when the user is logged in, IMModel is attached and its status code is exactly 10;
     * in any other state it does nothing. When it acts, it fetches a new token and posts
     * ImReconnectEvent.
     */
    fun reconnectIm() {
        if (AccountManager.getInstance()
                        .isLoggedIn() && IMModel.getInstance().isAttached && IMModel.getInstance().getImStatus() == 10) {
            // A logging failure is caught and recorded, so it cannot stop the reconnect steps that
            // follow.
            try {
                val pid: Int = Process.myPid()
                ImLogger.log("imModel", "", "", 0, pid, Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(),
                                "reconnectIM")
            } catch (e: Exception) {
                LogHelper.logException(e, StringBuilder("logd:"))
            }
            IMModel.getInstance().fetchToken()
            EventBus.getDefault()
                    .post(ImReconnectEvent())
            if (AppUtils.initialized) {
                MDLog.clearAllWhiteList()
            }
        }
    }

    /**
     * Hands UnreadCountTask, which holds this view model, to BackgroundTaskHelper; onCleared does
     * not cancel it.
     */
    fun loadData() {
        BackgroundTaskHelper.execute(2, Downloader.hashCode(), UnreadCountTask(this))
    }

    /**
     * Reverses init. The holder is set to null after unregistering, so a later clear cannot
     * unregister the same receiver twice.
     */
    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        val receiver: ConnectivityReceiver? = ConnectivityHolder.receiver
        if (receiver != null) {
            AppContextHolder.context.unregisterReceiver(receiver)
        }
        ConnectivityHolder.receiver = null
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Only a connected event acts: reconnectIm
     * may still skip the reconnect by its own checks, but the two VallaRiaManager calls always
     * run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ImStatusEvent) {
        val log = "onMessageEvent:" + event.isConnected
        try {
            ImLogger.info("MainViewModel", "", "", 0, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(),
                            log)
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logi:"))
        }
        if (event.isConnected) {
            reconnectIm()
            VallaRiaManager.getInstance().requestMatchType("match_info_init")
            VallaRiaManager.getInstance().refreshStatus()
        }
    }

    init {
        EventBus.getDefault().register(this)
        ConnectivityHolder.receiver = ConnectivityReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        AppContextHolder.context.registerReceiver(ConnectivityHolder.receiver, filter)
    }
}
