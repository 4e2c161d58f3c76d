/*
 * Sets up the whole app process: locale handling for the base context and later configuration
 * changes, and a long start-up sequence in onCreate. onCreate first registers context holders,
 * then builds the logging setup, HTTP interceptors and the server environment. Later steps read
 * that state: the IM model, push, analytics, the GraphQL client, media caches, face detection and
 * the player. Preference keys read at start-up choose the log outputs, the network environment and
 * the notification-permission prompt, and several of these keys are written back for the next
 * launch. The two memory callbacks pass the system's memory signals to the image loader.
 */
package com.zenrodor.colombo

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import c.A.N
import com.galravan.mdlog.MDLog
import com.galravan.photon.push.PhotonPushManager
import com.galravan.photon.im.ApAddress
import com.galravan.photon.im.HwApList
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrodor.framework.domain.OlaaConfig
import com.zenrodor.framework.webview.BaseWebviewActivity
import app.account.AccountManager
import app.account.HeaderInterceptor
import app.analytics.AnalyticsTracker
import app.analytics.GaidFetcher
import app.attribution.AppsFlyerTracker
import core.app.common.config.AppConfig
import app.core.kit.config.ConfigFactory
import app.core.kit.config.LogConfig
import app.dragsort.GsonUtils
import language.LanguageSpUtils
import language.createConfigContext
import language.getAppLocale
import app.location.LocationHelper
import e.n.c.network.ApolloClientUtils
import e.n.c.network.StringScalarAdapter as DateTypeAdapter
import e.n.c.network.ApolloCacheKeyResolver as GraphqlCacheResolver
import e.n.c.network.GraphqlResponseParser
import e.n.c.network.LoggingInterceptor
import e.n.c.network.BigDecimalAdapter as TimestampTypeAdapter
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory
import prefs.user.UserPreferences
import app.webview.bridge.BridgeHandler
import app.im2.IMModel
import app.log.ImLogger as ImLogManager
import app.logging.ImLogSink as ImLogger
import core.app.logging.console.LogcatImLogger
import app.filelog.FileLogComposer
import app.filelog.FileLogWriter
import app.filelog.LogFlushTask
import app.graphql.AppLifecycleTracker
import app.graphql.ConfigProvider
import app.graphql.DefaultListener
import app.graphql.DeviceIdProvider as DeviceInfoProvider
import app.graphql.ForegroundChecker
import app.graphql.PreloadListener
import app.graphql.TimeoutSuppressingHandler
import app.exit.ProcessState
import app.eventbus.AppEventReceiver
import app.data.model.CustomType
import app.profile.callback.NoOpReportCallback as FileLogListener
import e.n.b.d.constants.Constants
import app.login.ErrorInterceptor
import app.ui.list.AppVersionManager
import app.config.AppFlags
import push.receiver.FcmPushReceiver
import app.bridge.handler.ClearBufferHandler as ClearLoginLogHandler
import app.bridge.handler.DeleteAccountHandler as DeleteAccountBridgeHandler
import app.bridge.handler.CloseActivityHandler as FinishActivityHandler
import app.bridge.handler.GetUserInfoHandler as GetUserIdHandler
import app.bridge.handler.GetStringValueHandler as GetUserTokenBridgeHandler
import app.bridge.handler.GetCountDiffHandler as GetVirtualBarHeightBridgeHandler
import app.bridge.handler.RadioActionHandler as RadioBridgeHandler
import app.bridge.handler.ShowToastHandler
import core.app.ui.font.FontHolder
import app.network.OkHttpManager
import image.loader.ImageLoader as MemoryTrimmer
import image.loader.SingletonHolder
import core.framework.media.config.CacheConfig
import core.framework.util.DeviceIdProvider
import com.galravan.photon.push.util.FileUtils
import core.framework.util.NetworkUtil
import c.AppContext
import core.framework.util.context.ContextHolder
import app.base.util.thread.ThreadUtils
import core.kit.live.room.ui.common.app.LiveKitContext
import recorder.log.RecorderLogger
import talvotix.model.ModelPath
import core.media.common.app.MediaContext
import app.toast.ToastShower
import app.player.MediaPreloader
import app.player.PlayerManager
import app.video.api.SdkConfig as VideoSdkConfig
import core.render.engine.support.DeviceSupport
import core.ui.material.theme.materialTypeFace
import core.vision.face.FaceSdkManager
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import sg.olaa.chat.R
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Application subclass that the rest of the app reaches through the static contexts it fills in
 * (AppContext, ContextHolder, ToastShower, MediaContext, LiveKitContext); code that reads those
 * holders can only run after onCreate has assigned them.
 */
class ColomboApplication : Application() {


    /**
     * Wall-clock time in epoch milliseconds, taken as the very first step of onCreate, before
     * super.onCreate; it stays 0 until onCreate runs.
     */
    var startTime : Long =0

    /**
     * The locale setup runs before super.attachBaseContext, so LanguageSpUtils is set up from the
     * raw base context, because the application's own context is not attached yet.
     */
    override fun attachBaseContext(base: Context) {
        LanguageSpUtils.instance.init(base)
        // Stores the system's preferred locale. From Android N on this is the first entry of the
        // default LocaleList, for example fr_FR when the user lists French before English; older
        // releases use the single default Locale.
        LanguageSpUtils.instance.locale = Build.VERSION.SDK_INT.run {
            if (this >= android.os.Build.VERSION_CODES.N) {
               MDLog.d("App_Language","getSystemLocale: ${LocaleList.getDefault()[0]}")
                    LocaleList.getDefault()[0]
            }
            else{
               MDLog.d("App_Language","getSystemLocale: ${Locale.getDefault()}")
                Locale.getDefault()
            }
        }
        // The wrapped context from createConfigContext becomes the application's base context, so
        // resources for the whole process are resolved through it.
        super.attachBaseContext(createConfigContext(base))
    }

    /**
     * Re-applies the app locale when the system configuration changes. It first records the locale
     * from the new configuration, then applies whatever getAppLocale returns to the application
     * resources.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val target = applicationContext
        if(newConfig!=null){
            LanguageSpUtils.instance.init(target)
            LanguageSpUtils.instance.locale = Build.VERSION.SDK_INT.run {
                  if (this >= android.os.Build.VERSION_CODES.N) {
                        newConfig.locales[0]
                  }
                  else{
                        newConfig.locale
                  }
            }
        }
        // Only the configuration of the application context's resources is changed here; activity
        // resources are left alone.
        target.applicationContext.apply {
            val resources = resources
            val dm = resources.displayMetrics
            val config = resources.configuration
            val locale= getAppLocale()
            // If getAppLocale returns null, the resources keep the configuration the system just
            // delivered.
            locale?.run {
                config.locale = this
                // On N and later, the process-wide default LocaleList, the configuration's locale
                // list and Locale.getDefault are all set to this one locale, so they cannot
                // disagree. Older releases only get config.locale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val localeList = LocaleList(this)
                    LocaleList.setDefault(localeList)
                    config.setLocales(localeList)
                    createConfigurationContext(config)
                    Locale.setDefault(this)
                }
                // updateConfiguration pushes the changed locale into the existing Resources
                // object, so later string lookups use it.
                resources.updateConfiguration(config,dm)
            }
        }
    }

    /**
     * The order of steps matters. The contexts are set first, logging and interceptors come before
     * any network use, and the environment and base URL are chosen before the IM model, push and
     * GraphQL client are created.
     */
    override fun onCreate() {
        startTime = System.currentTimeMillis()
        super.onCreate()
        registerActivityLifecycleCallbacks(AppLifecycleTracker())
        AppContext.context = this
        AppContext.sForegroundChecker = ForegroundChecker
        ContextHolder.context = this
        // write_log and clear_log are global preference switches read once per launch; a change
        // takes effect on the next start.
        val needLog = UserPreferences.getGlobalBoolean("write_log", false)
        val needClearLog = UserPreferences.getGlobalBoolean("clear_log", false)
        // Collects the loggers handed to ImLogManager. It can end up empty in a release build
        // where app_log is not "open" and write_log is false.
        val loggerList = arrayListOf<ImLogger>()
        if (AppConfig.isDebugBuild) {
            loggerList.add(LogcatImLogger())
            LogConfig.enableDebugLog()
        } else {
            // In release builds, logcat output and debug logging are turned on only when the
            // stored app_log value is exactly "open". Any other value, including the empty
            // default, disables them.
            val configString = UserPreferences.getGlobalString("app_log", "")
            if ("open" == configString) {
                loggerList.add(LogcatImLogger())
                LogConfig.configureDebugLog()
            } else {
                LogConfig.disableDebugLog()
            }
        }
        // File logging can be added in any build type, on top of the logcat logger or on its own.
        if (needLog) {
            loggerList.add(FileLogWriter())
        }
        // FileLogComposer is set up with the log directory before the loggers are registered and
        // before anything is posted to its handler.
        FileLogComposer.init(AppContext.getContext(), AppConfig.Dir.getLogDir())
        ImLogManager.setLoggers(loggerList)
        FileLogComposer.listener = FileLogListener()
        // The flush task is posted to the composer's handler rather than run inline, so it runs on
        // that handler's thread after onCreate continues.
        if (needClearLog) {
            FileLogComposer.handler.post(LogFlushTask)
        }

        // HeaderInterceptor and ErrorInterceptor are added in every build; the logging interceptor
        // is added only in debug builds, after those two.
        OkHttpManager.getInstance().addInterceptor(HeaderInterceptor())
        OkHttpManager.getInstance().addInterceptor(ErrorInterceptor())
        if (AppConfig.isDebugBuild) {
            OkHttpManager.getInstance().addInterceptor(LoggingInterceptor("AppHttp", true))
        }

        // app_beta decides how the environment is chosen. With 0 (the default on a fresh install)
        // environment 1 is forced and stored in app_net_env. With 1 the same happens, and a
        // logged-in account is also logged out.
        val betaFlag = UserPreferences.getGlobalInt("app_beta",  0)
        if (betaFlag == 0) {
            ProcessState.processCount = 1
            UserPreferences.putGlobalInt("app_net_env", ProcessState.processCount)
        }
        // Logging out here means an account created against a different environment is not reused
        // after the switch to environment 1.
        if (betaFlag == 1) {
            ProcessState.processCount = 1
            UserPreferences.putGlobalInt("app_net_env", ProcessState.processCount)
            if (AccountManager.getInstance().isLoggedIn()) {
                AccountManager.getInstance().onLogout(true)
            }
        }
        // Any other app_beta value leaves processCount untouched. If it is still 0 here, the
        // stored app_net_env is used, defaulting to 1. For example, on a second launch app_beta is
        // 2, so a stored app_net_env of 3 selects the third base URL.
        if (ProcessState.processCount == 0) {
            ProcessState.processCount =UserPreferences.getGlobalInt("app_net_env",1)
        }
        // A stored app_net_env of 0 is mapped to environment 1, so the branch below gets 1 instead
        // of 0.
        if (ProcessState.processCount == 0) {
            ProcessState.processCount =1
        }
        // Values 1, 2 and 3 each select a base URL; any other value leaves
        // GraphqlResponseParser.baseUrl as it already was.
        if (ProcessState.processCount == 1) {
            GraphqlResponseParser.baseUrl = "https://api.service.example/"
        } else if (ProcessState.processCount == 2) {
            GraphqlResponseParser.baseUrl = "http://web001.stage.example/"
        } else if (ProcessState.processCount == 3) {
            GraphqlResponseParser.baseUrl = "https://api-stage.service.example/"
        }
        // A JVM system property olaa.api.url, when set, overrides whichever environment URL was
        // chosen above.
        System.getProperty("olaa.api.url")?.let { GraphqlResponseParser.baseUrl = it }
        // API and cachedData are copied only after the override, so all three fields hold the same
        // final URL.
        GraphqlResponseParser.API = GraphqlResponseParser.baseUrl
        GraphqlResponseParser.cachedData = GraphqlResponseParser.baseUrl

        LogConfig.setEnvironment(ProcessState.processCount)
        val proc = ProcessState.processCount
        // Writing 2 makes every later launch skip both app_beta branches and reuse the stored
        // app_net_env.
        UserPreferences.putGlobalInt("app_beta", 2)
        val errorHandler = DefaultListener
        LogConfig.channelName = "1.7.3"
        LogConfig.buildCode = 175
        LogConfig.errorHandler = errorHandler
        SingletonHolder.instance.imageListener = ConfigFactory()
        // The IM model is set up only in the main process, whose name equals the package name;
        // other processes of the app skip it, and so does a process whose name comes back empty.
        val mainProcessName = AppContext.getProcessName()
        if (!TextUtils.isEmpty(mainProcessName) && mainProcessName == AppContext.context.getPackageName()) {
            MDLog.i("AppFrameWork", "IM_APP_ID:" + LogConfig.signKey)
            IMModel.instance.init2(this, LogConfig.signKey)
            // the setting is this machine's IM server: the stored address and the gateway's own list
            System.getProperty("olaa.im.ap")?.let {
                // The override is applied after init2, so the address it writes replaces whatever
                // the IM setup has loaded, and the gateway list is left with exactly one entry.
                HwApList.getInstance().saveAddress(ApAddress(it))
                HwApList.apList.apply { clear(); add(ApAddress(it)) }
            }
        }
        // Push is set up in every process. A logged-in user registers under their user id as
        // alias, and everyone else registers without an alias.
        PhotonPushManager.getInstance().init(this, LogConfig.signKey, FcmPushReceiver())
        if (AccountManager.getInstance().isLoggedIn()) {
            PhotonPushManager.getInstance().registerWithAlias(AccountManager.getInstance().userId)
        } else {
            PhotonPushManager.getInstance().register()
        }


        //region notification channel init
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channelName = ""
            var channelDesc = ""
            // Four channels are set up on Android O and later: default, dialogue, sayhi and
            // system. Each is created only when getNotificationChannel returns null, so a channel
            // that already exists keeps its current settings.
            val mNM = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //default channel
            var channel = mNM.getNotificationChannel("notification.default")
            // Name and description come from string resources, so a channel gets the language that
            // is active when it is first created.
            if (channel == null) {
                channelName = N.d(R.string.push_channel_name_default)
                channel = NotificationChannel(("notification.default"), channelName, NotificationManager.IMPORTANCE_DEFAULT)
                channelDesc = N.d(R.string.push_channel_desc_default)
                channel.setDescription(channelDesc)
                channel.enableLights(true)
                channel.setLightColor(Color.BLUE)
                channel.enableVibration(true)
                // In the standard vibration pattern the first value is a delay: wait 50 ms, then
                // vibrate for 100 ms.
                channel.setVibrationPattern(longArrayOf(50, 100))
                mNM.createNotificationChannel(channel)
            }
            //dialogue channel
            channel = mNM.getNotificationChannel("notification.dialogue")
            if (channel == null) {
                channelName = N.d(R.string.push_channel_name_dialogue)
                channel = NotificationChannel(("notification.dialogue"), channelName, NotificationManager.IMPORTANCE_DEFAULT)
                channelDesc = N.d(R.string.push_channel_desc_dialogue)
                channel.setDescription(channelDesc)
                channel.enableLights(true)
                channel.setLightColor(Color.BLUE)
                channel.enableVibration(true)
                channel.setVibrationPattern(longArrayOf(50, 100))
                mNM.createNotificationChannel(channel)
            }
            //sayhi channel
            channel = mNM.getNotificationChannel("notification.sayhi")
            if (channel == null) {
                channelName = N.d(R.string.push_channel_name_sayhi)
                channel = NotificationChannel(("notification.sayhi"), channelName, NotificationManager.IMPORTANCE_DEFAULT)
                channelDesc = N.d(R.string.push_channel_desc_sayhi)
                channel.setDescription(channelDesc)
                channel.enableLights(true)
                channel.setLightColor(Color.BLUE)
                channel.enableVibration(true)
                channel.setVibrationPattern(longArrayOf(50, 100))
                mNM.createNotificationChannel(channel)
            }
            //system channel
            channel = mNM.getNotificationChannel("notification.system")
            if (channel == null) {
                channelName = N.d(R.string.push_channel_name_system)
                channel = NotificationChannel(("notification.system"), channelName, NotificationManager.IMPORTANCE_DEFAULT)
                channelDesc = N.d(R.string.push_channel_desc_system)
                channel.setDescription(channelDesc)
                channel.enableLights(true)
                channel.setLightColor(Color.BLUE)
                channel.enableVibration(true)
                channel.setVibrationPattern(longArrayOf(50, 100))
                mNM.createNotificationChannel(channel)
            }

        }
        //endregion
        val userId = AccountManager.getInstance().userId
        // userId may be null for a logged-out user; it is passed as-is to the olla_id property and
        // to setUserId.
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AnalyticsTracker.firebaseAnalytics?.setUserProperty("app_vn", LogConfig.buildCode.toString())
        AnalyticsTracker.firebaseAnalytics?.setUserProperty("deviceid", DeviceIdProvider.getDeviceId())
        AnalyticsTracker.firebaseAnalytics?.setUserProperty("net", NetworkUtil.getNetworkType())
        AnalyticsTracker.firebaseAnalytics?.setUserProperty("olla_id", userId)
        // The resolution property is built as two values joined by an asterisk.
        AnalyticsTracker.firebaseAnalytics?.setUserProperty("resolution", N.c().toString() + "*" + N.e())

        // Set the user ID.
        AnalyticsTracker.firebaseAnalytics?.setUserId(userId)
        // GaidFetcher is run through ThreadUtils.execute instead of being called inline on this
        // thread.
        ThreadUtils.execute(2, GaidFetcher)

        LocationHelper.init(this)
        // build the GraphQL client with an HTTP cache and the custom scalar adapters
        val apolloClientUtils = ApolloClientUtils.getInstance()
        apolloClientUtils.context = this
        // The GraphQL HTTP cache lives in a subdirectory of the app cache directory named by
        // ApolloClientUtils.cacheName; 1048576 is 1024 × 1024.
        val httpCacheDir = File(AppConfig.Dir.getCacheDir(), apolloClientUtils.cacheName)
        val httpCacheStore = e.b.a.b.a.f_2(httpCacheDir, 1048576L)
        GraphqlCacheResolver()
        // 10240 bytes for the normalized cache's eviction policy; the factory is not handed to
        // the client, so responses are kept in the HTTP cache only.
        LruNormalizedCacheFactory(EvictionPolicy.builder().maxSizeBytes(10240L).build())
        val serverUrl = apolloClientUtils.serverUrl
        N.a(serverUrl, "serverUrl == null")
        val apolloHttpCache = e.b.a.b.a.b_2(httpCacheStore)
        N.a(apolloHttpCache, "httpCache == null")
        val client = OkHttpManager.getInstance().getClient()
        N.a(client, "okHttpClient is null")
        // The client uses the shared OkHttp client from OkHttpManager, so the header, error and
        // debug logging interceptors added above also apply to GraphQL requests. DATE and
        // TIMESTAMP scalars are parsed by the two registered adapters.
        apolloClientUtils.apolloClient = e.b.a.j_2(ApolloClient.builder()
                .serverUrl(serverUrl)
                .httpCache(apolloHttpCache)
                .okHttpClient(client)
                .addCustomTypeAdapter(CustomType.DATE, DateTypeAdapter())
                .addCustomTypeAdapter(CustomType.TIMESTAMP, TimestampTypeAdapter())
                .build())
        AppEventReceiver.init(this)
        val staticConfig = CacheConfig()
        // 300 × 1024 × 1024 = 314,572,800 bytes of media cache, stored under the media directory.
        staticConfig.maxCacheSize = 300 * 1024 * 1024L
        staticConfig.cachePath = AppConfig.Dir.getMediaDir().absolutePath
        staticConfig.configProvider = ConfigProvider
        staticConfig.deviceIdProvider = DeviceInfoProvider
        N.c_4 = staticConfig

        AppsFlyerTracker.init(this)
        val userAppsFlyerId = AccountManager.getInstance().userId
        // AppsFlyer gets a customer user id only when an account id is present.
        userAppsFlyerId?.run {
            AppsFlyerTracker.setCustomerUserId(this)

        }

        // Constants keeps the date of the previous launch, while the preferences are overwritten
        // with today's date straight away. The comparison below therefore uses Constants, not the
        // stored keys.
        Constants.firstValue = UserPreferences.getGlobalInt("last_open_year", 0)
        Constants.secondValue = UserPreferences.getGlobalInt("last_open_month", 0)
        Constants.thirdValue = UserPreferences.getGlobalInt("last_open_day", 0)
        // Calendar.MONTH counts from 0, so January is stored as 0. Both the stored and the
        // compared value use the same scale.
        val calendarNotificationOpen: Calendar = Calendar.getInstance()
        val year: Int = calendarNotificationOpen.get(Calendar.YEAR)
        val month: Int = calendarNotificationOpen.get(Calendar.MONTH)
        val day: Int = calendarNotificationOpen.get(Calendar.DAY_OF_MONTH)
        UserPreferences.putGlobalInt("last_open_year", year)
        UserPreferences.putGlobalInt("last_open_month", month)
        UserPreferences.putGlobalInt("last_open_day", day)
        val notify_checkbox = UserPreferences.getGlobalBoolean("notification_dialog_checkbox", false)
        val calendarToday: Calendar = Calendar.getInstance()
        val todayYear: Int = calendarToday.get(Calendar.YEAR)
        val todayMonth: Int = calendarToday.get(Calendar.MONTH)
        val todayDay: Int = calendarToday.get(Calendar.DAY_OF_MONTH)
        // A first launch on a new day resets today_open_count to 1. On later launches the same day
        // the count grows, unless the prompt path below is taken.
        if (todayYear == Constants.firstValue && todayMonth == Constants.secondValue && todayDay == Constants.thirdValue) {
            var openCount: Int = UserPreferences.getGlobalInt("today_open_count", 0)
            if (notify_checkbox) {
                openCount++
                UserPreferences.putGlobalInt("today_open_count", openCount)
            } else {
                // This branch is taken when the count is already at least 1. For example, a second
                // launch with count 1 gives 1 + 1 >= 2; if notifications are off the flag is set
                // and the count stays 1, so every later launch that day sets the flag again.
                if (openCount + 1 >= 2) {
                    val notificationManagerCompat=NotificationManagerCompat.from(AppContext.getContext())
                    if (notificationManagerCompat.areNotificationsEnabled()) {
                        //如果用户开通了通知权限
                        openCount++
                        UserPreferences.putGlobalInt("today_open_count", openCount)
                    } else {
                        // Only a flag is raised here; whichever screen reads AppFlags decides
                        // whether to show the dialog.
                        AppFlags.showNotificationPermissionDialog = true
                    }
                } else {
                    openCount++
                    UserPreferences.putGlobalInt("today_open_count", openCount)
                }
            }
        } else {
            // Also taken on the very first install, when the previous date is 0/0/0.
            UserPreferences.putGlobalInt("today_open_count", 1)
        }
        // An unreadable file, a missing file or bad JSON is only logged. LogConfig.config then
        // keeps its earlier value, and start-up continues.
        try {
            val config = FileUtils.readFile(File(AppConfig.Dir.getConfigDir(),"appConfig"))
            // An empty file is skipped, so an empty config never replaces an existing one.
            if (config.isNotEmpty()) {
                LogConfig.config = GsonUtils.fromJson(config, OlaaConfig::class.java)
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace("mmframework", e)
        }
        val accountManager = AccountManager.getInstance()
        val uId = accountManager.userId

        // Crashlytics gets the user id only when one exists. Any exception from it is logged so
        // that it cannot stop onCreate.
        uId?.run {
            try {
                 Crashlytics.setUserIdentifier(this)
            } catch (exception: Exception) {
                MDLog.printErrStackTrace("CrashModel", exception)
            }
        }

        // The previously installed default handler is captured before the new one is set; it can
        // be null when no default handler was installed.
        val previousHandler = Ref.ObjectRef<Thread.UncaughtExceptionHandler>()

        previousHandler.element = Thread.getDefaultUncaughtExceptionHandler()

        // The wrapper becomes the default handler for uncaught exceptions on every thread that has
        // no handler of its own, and it is given the earlier handler.
        Thread.setDefaultUncaughtExceptionHandler(TimeoutSuppressingHandler(previousHandler.element))

        // The font is loaded from assets only once per process. createFromAsset throws if
        // Gilroy_Medium.otf is missing from the assets.
        if (FontHolder.typeface == null) {
            val assets = AppContext.context.assets
            FontHolder.typeface =
                    Typeface.createFromAsset(
                            assets, "Gilroy_Medium.otf")

        }
        // The non-null assertion holds because the block above assigns the typeface whenever it
        // was null.
        materialTypeFace = FontHolder.typeface!!
        val signKey=LogConfig.signKey
        // clear the first two device support flags
        DeviceSupport.flags = DeviceSupport.flags and 1.inv()
        // Clearing bits 1 and 2 with bitwise AND: flags 7 (binary 111) become 6 and then 4, and
        // higher bits stay as they were.
        DeviceSupport.flags = DeviceSupport.flags and 2.inv()

        ToastShower.appContext = this
        MediaContext.context = this
        LiveKitContext.appContext = this

        // The face SDK is set up and given its detection parameters only when
        // DeviceSupport.isSupported returns true. The contexts above are assigned whether or not
        // it does.
        if(DeviceSupport.isSupported()){
            FaceSdkManager.getInstance().init(this,ModelPath(signKey))
            val faceFrame = 12
            val faceScale = 5
            val handFrame = 2
            val handScale = 10
            val objectScale = 3
            FaceSdkManager.getInstance().setDetectParams(null, faceFrame, faceScale, handFrame, handScale, objectScale)
        }

        // The video SDK and the face SDK model path use the same signKey that was given to IM and
        // push.
        VideoSdkConfig.appId = signKey
        VideoSdkConfig.sdkVersion="2.2.6_international_02251"
        VideoSdkConfig.sdkBuild=4014


        RecorderLogger.enabled = false
        PlayerManager.init(this, signKey)
        // The player cache directory is created under the media directory, and its absolute path
        // is stored in primaryUrl.
        val cache = FileUtils.createChildDir(AppConfig.Dir.getMediaDir(),"ijkCache")
        PlayerManager.primaryUrl = cache.absolutePath
        PlayerManager.enabled = true
        // The cast requires PlayerManager.getCache to return a MediaPreloader; any other type
        // throws ClassCastException here and ends onCreate.
        PlayerManager.setEnabled(true)
        (PlayerManager.getCache() as MediaPreloader).listener = PreloadListener()
        AppVersionManager.checkSystemVersion()

        // Eight handlers are registered, each built with its own name string. BaseWebviewActivity
        // receives the list at start-up, so every web view opened later sees the same set.
        val handlerList = ArrayList<BridgeHandler>()
        handlerList.add(DeleteAccountBridgeHandler("DeleteAccountBridgeHandler"))
        handlerList.add(GetUserTokenBridgeHandler("GetUserTokenBridgeHandler"))
        handlerList.add(GetVirtualBarHeightBridgeHandler("GetVirtualBarHeightBridgeHandler"))
        handlerList.add(RadioBridgeHandler("RadioBridgeHandler"))
        handlerList.add(ClearLoginLogHandler("ClearLoginLogHandler"))
        handlerList.add(FinishActivityHandler("FinishActivityHandler"))
        handlerList.add(GetUserIdHandler("GetUserIdHandler"))
        handlerList.add(ShowToastHandler("ShowToastHandler"))
        // This is the last step of onCreate, so the handlers are registered only after the
        // account, push and SDK setup above has run.
        BaseWebviewActivity.setBridgeList(handlerList)
    }


    /**
     * After the framework's own handling, the low-memory signal is passed on to the image loader.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        MemoryTrimmer.handleLowMemory()
    }

    /**
     * The trim level is passed on unchanged, so the image loader can respond differently to each
     * level.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        MemoryTrimmer.onTrimMemory(level)
    }
}
