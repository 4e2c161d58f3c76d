/*
 * Keeps flash-chat matching state in one shared instance and exposes it as LiveData for screens to
 * observe. reviseElements() must run first. It fills the decorative element list and subscribes to
 * EventBus and to activity lifecycle callbacks. Once configuration is known,
 * onMessageEvent(FlashRefreshEvent) derives countdowns from the manager's start and guide times,
 * starts one-second Schedulers and moves state from NOTINIT to NOTSTART. startVallaRia() then uses
 * the activity tracked by ActivityCallbacks to show a toast, a not-started dialog or a block
 * dialog, or to start a match or observe match data. endVallaRia() and release() stop timers, and
 * release() also unsubscribes.
 */
package app.vallaria

import app.account.AccountManager
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.data.model.MatchType
import flash.model.FlashRefreshEvent
import flash.model.FlashTarget
import app.report.BlockDocumentHolder
import app.roundcorner.style.VallaRiaDialogFragment
import app.state.SourceHolder
import app.context.AppContextHolder
import image.loader.ImageLoader
import app.res.PayManager.PaySource
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import app.analytics.AnalyticsTracker
import prefs.user.UserPreferences
import java.util.Timer
import kotlin.jvm.internal.Ref
import app.log.ImLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class VallaRiaStateReviser {

    companion object {
        val TAG = "VallaRiaStateReviser"
        val EVENT_TAG = "VallaRiaStateReviser_event"
        var timeoutSeconds: Int = 120

        private var instance: VallaRiaStateReviser? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        @JvmStatic
        fun getInstance(): VallaRiaStateReviser {
            if (instance == null) {
                instance = VallaRiaStateReviser()
            }
            return instance!!
        }
    }


    /**
     * NOTINIT holds until a configuration event is handled; that handler moves it to NOTSTART,
     * startMatching() moves it to MATCHING, and endVallaRia() moves it back to NOTSTART.
     */
    enum class MatchState {
        NOTINIT,
        NOTSTART,
        MATCHING
    }


    /**
     * resetSource() restores both fields to these defaults; sourceFrom is passed to startMatch
     * when matching begins.
     */
    private var sourceFrom : VallaRiaScene = VallaRiaScene.SESSION_FRAGMENT_FLASH_CHAT
    internal var source = PaySource.FLASH_CHAT

    /**
     * reviseElements() mutates this list in place without setting a new value, so observers are
     * not notified of the refill.
     */
    internal val elements = MutableLiveData<MutableList<VallaRiaElement>>(mutableListOf())
    internal val state = MutableLiveData(MatchState.NOTINIT)
    private var currentActivity: FragmentActivity? = null
    private val lifecycleCallbacks = ActivityCallbacks()

    // ================class=================
    class VallaRiaElement {
        var icon: Int = 0
        var url: String? = null
        var bitmap = null as Bitmap?

        fun loadIcon(ivIcon: ImageView?) {
            // A null view does nothing; with no url the drawable id in icon is loaded, otherwise
            // the url, both through setBlur(18, 1f).
            ivIcon?.let { imageView ->
                if (url == null) {
                    ImageLoader.with(imageView.context).setResourceModel(icon)
                        .setBlur(18, 1f)
                        .into(imageView)
                } else {
                    url?.let {
                        ImageLoader.with(imageView).setModel(it).setBlur(18, 1f).into(imageView)
                    }
                }
            }
        }

        // Builds a request for the drawable id and, when url is set, a second one for the url,
        // each aimed at an AvatarImageTarget holding this element and the view.
        fun loadIconWithCallback(ivIcon: ImageView?) {
            ivIcon?.let { imageView ->
                ImageLoader.with(imageView.context).setResourceModel(icon)
                    .setTarget(AvatarImageTarget(this, imageView))

                url?.let { url ->
                    ImageLoader.with(imageView).setModel(url).setTarget(AvatarImageTarget(this, imageView))
                }
            }
        }
    }

    /**
     * reviseElements() registers these callbacks on the Application and release() removes them, so
     * currentActivity is only tracked between those calls.
     */
    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {

        }

        /**
         * Keeps the most recently started or resumed FragmentActivity (resumed covers the one
         * under a dialog activity that closed); startVallaRia() does nothing while none is known.
         */
        override fun onActivityStarted(activity: Activity) {
            if (activity is FragmentActivity) {
                setCurrentActivity(activity)
            }
        }

        /**
         * Clears the field only when the destroyed activity is the tracked one, so an older
         * activity finishing does not drop a newer current one.
         */
        override fun onActivityDestroyed(activity: Activity) {
            if (activity === currentActivity) {
                setCurrentActivity(null)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        }

        override fun onActivityResumed(activity: Activity) {
            if (activity is FragmentActivity) {
                setCurrentActivity(activity)
            }
        }
    }

    /**
     * Each schedule() runs its callback through a CallbackTimerTask at once and then every 1000 ms
     * on the Timer's background thread.
     */
    class Scheduler {
        var timer: Timer? = Timer()
        fun setRunning(running: Boolean) {

        }

        fun schedule(callBack: () -> Unit) {
            val task = CallbackTimerTask(this, callBack)
            timer?.schedule(task, 0, 1 * 1000)
        }


        /**
         * A cancelled Timer cannot take new tasks, so timer becomes null and later schedule()
         * calls on this Scheduler do nothing.
         */
        fun cancel() {
            timer?.cancel()
            timer = null
        }
    }


    /**
     * startMatching() replaces matchTimer each time; after release() cancels them, resultTimer and
     * guideTimer are replaced only by reviseElements() or their setters.
     */
    internal var matchTimer = Scheduler()
    private var resultTimer = Scheduler()
    internal var guideTimer = Scheduler()

    /**
     * -1 means the value has not been received yet; startVallaRia() goes no further while
     * onlineCount is negative.
     */
    internal var pendingCount = MutableLiveData(-1)
    internal var onlineCount = MutableLiveData(-1)
    internal var queueCount = MutableLiveData(-1)
    /**
     * Both values are in seconds, derived by the configuration handler from the manager's
     * epoch-second times.
     */
    internal var elapsedTime = MutableLiveData(-1L)
    internal var remainingTime = MutableLiveData(-1L)
    internal var active: Boolean = false
    private val guideVisible = MutableLiveData(active)

    /**
     * Set to ALREADY when the configuration handler finds the start time already reached;
     * setStartResult() lets other code set or clear it.
     */
    internal var startResult: StartResult? = null

    // getter
    fun source() = source

    fun elements() = elements
    fun state() = state
    fun pendingCount() = pendingCount
    fun queueCount() = queueCount
    fun onlineCount() = onlineCount

    fun guideTimer() = guideTimer
    fun remainingTime() = remainingTime

    fun resultTimer() = resultTimer
    fun elapsedTime() = elapsedTime
    fun startResult() = startResult
    fun isActive() = active
    fun guideVisible() = guideVisible

    // 闪聊配置数据获取成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashRefreshEvent) {
        // Runs on every configuration event, even after setup; the rest of the handler runs only
        // while state is NOTINIT.
        onlineCount.value = VallaRiaManager.getInstance().onlineCount

        if (state.value != MatchState.NOTINIT) return

        // For example, startSeconds 1000 and now 940 give 60, so the start is 60 s away; 0 or less
        // means it has already begun.
        val timeNow = System.currentTimeMillis() / 1000
        val startTime = VallaRiaManager.getInstance().startSeconds
        elapsedTime.value = startTime - timeNow

        val tagMessage = "闪聊数据配置数据获取成功事件 ${VallaRiaManager.getInstance().describeState()}"
        // Both logging blocks write the same line, once under TAG and once under EVENT_TAG; a
        // logging failure is printed and does not stop setup.
        try {
            ImLogger.e(
                TAG, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, tagMessage
            )
        } catch (ex: Exception) {
            println("loge:" + ex.message)
        }
        val eventTagMessage = "闪聊数据配置数据获取成功事件 ${VallaRiaManager.getInstance().describeState()}"
        try {
            ImLogger.e(
                EVENT_TAG, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, eventTagMessage
            )
        } catch (ex: Exception) {
            println("loge:" + ex.message)
        }


        // A future start ticks a StartCountdownAction each second on resultTimer; otherwise the
        // result is ALREADY and setActive() also posts guideVisible.
        if (elapsedTime.value!! > 0) {
            resultTimer.schedule(StartCountdownAction(this))
        } else {
            startResult = StartResult.ALREADY
            setActive(true)
        }

        val guideTime = VallaRiaManager.getInstance().guideSeconds
        // For example, guideSeconds 1100 with now 940 gives 160, so remainingTime starts at 160
        // and a CountdownTickAction with a counter from 0 runs each second on guideTimer; a result
        // of 0 or less schedules nothing.
        val guideElapsedTime = guideTime - timeNow
        if (guideElapsedTime > 0) {
            remainingTime.value = guideElapsedTime
            val count = Ref.IntRef()
            count.element = 0
            guideTimer.schedule(
                CountdownTickAction(
                    this,
                    count
                )
            )
        }

        queueCount.value = VallaRiaManager.getInstance().queueCount
        // Set last, so NOTSTART is reached only after counts and timers are in place, and a
        // repeated event returns early at the NOTINIT check.
        state.value = MatchState.NOTSTART
    }


    // 开始匹配
    internal fun startMatching() {
        try {
            ImLogger.e(
                TAG, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "闪聊开始事件"
            )
        } catch (ex: Exception) {
            println("loge:" + ex.message)
        }
        try {
            ImLogger.e(
                EVENT_TAG, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "闪聊开始事件"
            )
        } catch (ex: Exception) {
            println("loge:" + ex.message)
        }
        // sourceFrom is the scene from the last startVallaRia(), resetSource() or SourceHolder
        // event.
        VallaRiaManager.getInstance().startMatch(MatchType.ACTIVELY_MATCH, sourceFrom)
        // postValue applies on a later main-thread dispatch, so state does not read MATCHING
        // immediately after this line.
        state.postValue(MatchState.MATCHING)
        // A fresh Scheduler is needed because endVallaRia() cancels matchTimer, and a cancelled
        // one never schedules again.
        matchTimer.cancel()
        matchTimer = Scheduler()
        // IncrementMatchCountAction then runs every second until endVallaRia() or release()
        // cancels this timer.
        matchTimer.schedule(IncrementMatchCountAction(this))
    }

    fun setCurrentActivity(act: FragmentActivity?) {
        currentActivity = act
    }

    // 结束已有闪聊
    fun endVallaRia() {
        try {
            ImLogger.e(
                TAG, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "闪聊结束事件"
            )
        } catch (ex: Exception) {
            println("loge:" + ex.message)
        }
        try {
            ImLogger.e(
                EVENT_TAG, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "闪聊结束事件"
            )
        } catch (ex: Exception) {
            println("loge:" + ex.message)
        }
        // Every update here uses postValue, so the method can run off the main thread;
        // pendingCount drops to 0 and onlineCount is refreshed from the manager.
        matchTimer.cancel()
        pendingCount.postValue(0)
        onlineCount.postValue(VallaRiaManager.getInstance().onlineCount)
        state.postValue(MatchState.NOTSTART)
    }

    fun setGuideTimer(timer: Scheduler) {
        guideTimer = timer
    }

    fun setResultTimer(timer: Scheduler) {
        resultTimer = timer
    }

    fun setActive(active: Boolean) {
        this.active = active
        // postValue lets the flag be set from any thread; guideVisible updates on the next
        // main-thread dispatch.
        guideVisible.postValue(active)
    }

    fun setStartResult(result: StartResult?) {
        startResult = result
    }

    fun reviseElements() {
        try {
            val icons =  arrayOf(
                R.drawable.icon_flash_chat_element1,
                R.drawable.icon_flash_chat_element2,
                R.drawable.icon_flash_chat_element3,
                R.drawable.icon_flash_chat_element4,
                R.drawable.icon_flash_chat_element5,
                R.drawable.icon_flash_chat_element6,
                R.drawable.icon_flash_chat_element7,
                R.drawable.icon_flash_chat_element8,
                R.drawable.icon_flash_chat_element9,
                R.drawable.icon_flash_chat_element10
                )
            // True only on a repeat call: the earlier subscription is torn down, the two cancelled
            // timers are replaced, and NOTSTART drops back to NOTINIT so the next configuration
            // event runs full setup again; a MATCHING state is kept.
            if (EventBus.getDefault().isRegistered(this)) {
                release()
                resultTimer = Scheduler()
                guideTimer = Scheduler()
                if (state.value == MatchState.NOTSTART) {
                    state.value = MatchState.NOTINIT
                }
            }

            // Replaces the list contents with one element per drawable.
            elements.value?.clear()
            // Adds ten elements, one per drawable, each with no url, so loadIcon() uses the
            // drawable.
            icons.forEach {
                elements.value?.add(VallaRiaElement().apply { icon = it })
            }

            // Registration follows the teardown above because EventBus throws when the same
            // subscriber registers twice; anything thrown in this method is caught and printed.
            EventBus.getDefault().register(this)

            (AppContextHolder.context as Application).registerActivityLifecycleCallbacks(
                lifecycleCallbacks
            )
            // A non-negative count means configuration arrived before this subscription, so the
            // handler runs directly instead of waiting for the next event.
            if (VallaRiaManager.getInstance().onlineCount >= 0) {
                onMessageEvent(FlashRefreshEvent())
            }

        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * startMatching() replaces matchTimer, but resultTimer and guideTimer stay cancelled until
     * reviseElements() or their setters supply new ones.
     */
    fun release() {
        try {
            EventBus.getDefault().unregister(this)
            (AppContextHolder.context as Application).unregisterActivityLifecycleCallbacks(
                lifecycleCallbacks
            )
            matchTimer.cancel(); resultTimer.cancel(); guideTimer.cancel()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    fun resetSource() {
        source = PaySource.FLASH_CHAT
        sourceFrom = VallaRiaScene.SESSION_FRAGMENT_FLASH_CHAT
        startVallaRia(source, sourceFrom)
    }

    /**
     * Priority 2 delivers this ahead of lower-priority subscribers to the same event; any
     * FlashTarget ends the current match.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashTarget) {
        endVallaRia()
    }

    fun startVallaRia(source: PaySource, sourceFrom: VallaRiaScene) {
        this.sourceFrom = sourceFrom
        this.source = source

        //引导弹窗时间
        val firstShowTime = UserPreferences.getUserLong(
            "flash_chat_guide_dialog_show",
            0
        )
        // 0 means no time has been recorded, so the first call writes the stamp and later calls
        // keep it.
        if (firstShowTime == 0L) {
            UserPreferences.putUserLong(
                "flash_chat_guide_dialog_show",
                System.currentTimeMillis()
            )
        }

        currentActivity?.let<FragmentActivity, Unit> { act ->
            if (state.value == MatchState.MATCHING) {
                try {
                    val toast = Toast(AppContextHolder.context)
                    val view = LayoutInflater.from(AppContextHolder.context)
                        .inflate(R.layout.view_toast_custom, null)
                    val textView = view.findViewById<TextView>(R.id.tv_common_custom)!!
                    toast.view = view
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    textView.setText(R.string.word_matching_online_users)
                    toast.duration = Toast.LENGTH_SHORT
                    toast.show()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            } else if (!VallaRiaManager.getInstance().isStarted()) {
                // 闪聊暂未开始-弹窗
                val dialog = VallaRiaDialogFragment()
                dialog.showSafely(act.supportFragmentManager, "flash_not_satrt")
                val bundle = Bundle()
                bundle.putString("page", "chat.list")
                bundle.putString("action", "quickchat.entry")
                bundle.putString("is_eff", "0")
                MDLog.e("FirebaseLog", "event:click params: $bundle", null)
                AnalyticsTracker.analytics?.logEvent("click", bundle)

                // After the not-started dialog and a click event with is_eff 0, any running match
                // is ended.
                endVallaRia()
            } else if (AccountManager.getInstance().user?.blockStatusMap?.get("blockVallaRia") == true
                && BlockDocumentHolder.getInstance().blockDocument?.blockVallaRia?.let {
                    // This runs inside the condition: when the account's blockVallaRia flag is
                    // true and the block document text is present, the dialog opens and the branch
                    // is taken; a null text falls through to normal matching.
                    SystemPushDialogActivity.start(act, it)
                    true
                } == true) {
                // 被封
                val bundle = Bundle()
                bundle.putString("page", "chat.list")
                bundle.putString("action", "quickchat.entry")
                bundle.putString("is_eff", "0")
                MDLog.e("FirebaseLog", "event:click params: $bundle", null)
                AnalyticsTracker.analytics?.logEvent("click", bundle)

                endVallaRia()
            } else {
                // 走正常匹配逻辑
                if (onlineCount.value!! > 0) {
                    startMatching()
                    val bundle = Bundle()
                    bundle.putString("page", "chat.list")
                    bundle.putString("action", "quickchat.entry")
                    bundle.putString("is_eff", "1")
                    MDLog.e("FirebaseLog", "event:click params: $bundle", null)
                    AnalyticsTracker.analytics?.logEvent("click", bundle)
                } else {
                    if (onlineCount.value!! == 0) {
                        // Both observers are bound to act's lifecycle; first is optional and
                        // observed only when present, second always.
                        VallaRiaManager.getInstance().observeMatchData(act, source)
                            .apply {
                                val first = first
                                if (first != null) {
                                    first.observe(act, MatchInfoObserver(this@VallaRiaStateReviser))
                                }
                                second.observe(act, MatchStateObserver(this@VallaRiaStateReviser))
                            }
                        val bundle = Bundle()
                        bundle.putString("page", "chat.list")
                        bundle.putString("action", "quickchat.entry")
                        bundle.putString("is_eff", "0")
                        MDLog.e("FirebaseLog", "event:click params: $bundle", null)
                        AnalyticsTracker.analytics?.logEvent("click", bundle)
                    }
                }
            }

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SourceHolder) {
        // Ignored while MATCHING; otherwise only the scene is updated, not source, before matching
        // starts.
        if (state.value == MatchState.MATCHING) return
        this.sourceFrom = event.source
        startMatching()
    }

    /**
     * Only ALREADY is assigned within this class.
     */
    enum class StartResult {
        ALREADY,
        WAIT
    }

}
