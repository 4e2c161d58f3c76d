/*
 * Runs a full-screen greeting dialog as an activity: it shows one target user's name, online tag,
 * distance, location, avatar and gender/age, and lets the viewer type or pick a quick message to
 * send. Callers open it through startSayHiDialog, which stores the user, category and source in
 * companion fields that onCreate and logSayHiResult read later. onCreate binds the views, fills
 * them from that user, and hands this activity to separate listener, observer and runnable
 * classes. It then asks the quick view model for data keyed by the user id. The tracking methods
 * build Bundles, write them to MDLog and send them to Firebase.
 */
package com.zenrodor.colombo.chat.view.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import c.A.N
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout
import app.data.model.RelationState as UserRelation
import app.sayhi.model.GreetingData as SayHiQuickMessage
import app.chat.im.RefreshCallback as SayHiSource
import app.chat.binder.formatDistance
import com.app.client.sayhi.view.dialog.KeyboardPanelCallbacks
import com.app.client.sayhi.view.dialog.QuickBtnClickListener
import com.app.client.sayhi.view.dialog.QuickSayHiObserver
import com.app.client.sayhi.view.dialog.SayHiStatusObserver
import com.app.client.sayhi.view.dialog.SendSayHiClickListener
import com.app.client.sayhi.view.dialog.ShowInputRunnable
import com.app.client.sayhi.view.dialog.TitleClickListener
import app.sayhi.SayHiQuickViewModel as QuickSayHiViewModel
import app.sayhi.SayHiSendViewModel as SayHiViewModel
import app.analytics.AnalyticsTracker as AnalyticsHolder
import app.attribution.AppsFlyerTracker
import app.ui2.BaseActivity
import image.loader.ImageLoader
import app.util.StringUtils
import lib.kit.task.scheduler.AppLogger
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.common.emoji.view.EmojiEditText
import com.zenrodor.colombo.common.ui.GenderAgeView
import com.zenrodor.framework.domain.User
import sg.olaa.chat.R

class SayHiFullDialog : BaseActivity() {

    /**
     * Created on first use by findCachedViewById; stays null until then.
     */
    private var viewCache: HashMap<Int, View?>? = null

    var user: User? = null
    private lateinit var portraitView: ImageView
    private lateinit var nameView: TextView
    private lateinit var cityView: TextView
    private lateinit var distanceView: TextView
    lateinit var inputView: EmojiEditText
    private lateinit var sendView: View
    private lateinit var distanceContainer: View
    private lateinit var onlineTagView: View
    private lateinit var distanceIconView: ImageView
    private lateinit var genderAgeView: GenderAgeView
    private lateinit var quickListContainer: KPSwitchPanelLinearLayout
    private lateinit var titleView: View
    lateinit var quickBtn: View
    lateinit var quickContentView: TextView

    lateinit var viewModel: SayHiViewModel
    var quickViewModel: QuickSayHiViewModel? = null

    var quickListVisible = false

    /**
     * Read only by logSayHiResult, which adds it as "word_id" only when it is not empty.
     */
    var wordId: String? = null

    /**
     * These static fields pass data from the caller to the next instance; a second
     * startSayHiDialog call before onCreate runs overwrites the first call's values.
     */
    companion object {
        private var pendingUser: User? = null
        private var pendingCategory: String? = null
        var pendingSource: SayHiSource? = null
            private set

        /**
         * The fields are set before startActivity so that the new instance's onCreate can read
         * them; overridePendingTransition(0, 0) turns off the opening animation.
         */
        fun startSayHiDialog(user: User, source: SayHiSource?, category: String?, activity: FragmentActivity) {
            pendingUser = user
            pendingCategory = category
            pendingSource = source
            activity.startActivity(Intent(activity, SayHiFullDialog::class.java))
            activity.overridePendingTransition(0, 0)
        }
    }

    fun trackSayHiLimit() {
        AnalyticsHolder.instance.logPageView("notice.system", "sayhi.limit")
    }

    /**
     * Logs only when a uid is set and quick data has already arrived. Because onResume calls it, a
     * resume before the quick data loads logs nothing.
     */
    fun trackShowEvent() {
        val remoteId = viewModel.getUid()
        if (remoteId != null && quickViewModel?.quickData?.value != null) {
            val show = Bundle()
            show.putString("page", "chat.chat")
            show.putString("action", "rec.sayhi")
            show.putString("remote_id", remoteId)
            val firebaseLog = StringBuilder()
            firebaseLog.append("event:").append("show")
                    .append(" params: ").append(show)
            MDLog.e("FirebaseLog", firebaseLog.toString(), null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("show", show)
        }
    }

    /**
     * Logs "click" with page, action and remote id; remoteId may be null and is passed to the
     * Bundle as given.
     */
    fun trackClickEvent(quickSayHi: SayHiQuickMessage?, remoteId: String?) {
        val id = quickSayHi?.id
        val request = Bundle()
        request.putString("page", "chat.chat")
        request.putString("action", "rec.sayhi")
        request.putString("remote_id", remoteId)
        val firebaseLog = StringBuilder()
        firebaseLog.append("event:").append("click")
                .append(" params: ").append(request)
        MDLog.e("FirebaseLog", firebaseLog.toString(), null)
        AnalyticsHolder.firebaseAnalytics?.logEvent("click", request)
    }

    /**
     * Clears the root background and status bar colour before finishing, then plays dialog_out as
     * the exit animation. The cast throws if the root id is missing from the layout.
     */
    override fun finish() {
        val root = findCachedViewById(R.id.say_hi_dialog_root) as KPSwitchRootRelativeLayout
        root.setBackgroundResource(0)
        window.statusBarColor = Color.TRANSPARENT
        super.finish()
        overridePendingTransition(0, R.anim.dialog_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_say_hi)

        // 1、 初始化各个控件
        portraitView = findViewById(R.id.say_hi_dialog_portrait)!!
        nameView = findViewById(R.id.say_hi_dialog_name)!!
        cityView = findViewById(R.id.say_hi_dialog_city)!!
        distanceView = findViewById(R.id.say_hi_dialog_distance)!!
        inputView = findViewById(R.id.say_hi_dialog_input)!!
        sendView = findViewById(R.id.say_hi_dialog_btn)!!
        onlineTagView = findViewById(R.id.say_hi_dialog_online_tag)!!
        genderAgeView = findViewById<GenderAgeView>(R.id.say_hi_dialog_gender)!!
        distanceContainer = findViewById(R.id.say_hi_dialog_distance_container)!!
        distanceIconView = findViewById(R.id.say_hi_dialog_distance_icon)!!
        quickListContainer = findViewById(R.id.say_hi_quick_list_root)!!
        titleView = findViewById(R.id.say_hi_title)!!
        quickBtn = findViewById(R.id.say_hi_quick_btn)!!
        quickContentView = findViewById(R.id.say_hi_quick_btn_tv)!!

        // If this instance is created without a prior startSayHiDialog, pendingUser can be null.
        // Every user?.let block below is then skipped, and no uid is set.
        user = pendingUser
        viewModel = ViewModelProviders.of(this).get(SayHiViewModel::class.java)
        user?.let { viewModel.setUid(it.id) }

        // 2、对【控件】设置【数据】
        user?.let {
            nameView.text = it.username + " "
            onlineTagView.visibility = if (it.online) View.VISIBLE else View.GONE
            // The distance row shows only for a positive distance, so null or 0 hides the whole
            // container.
            if (it.distance != null && it.distance!! > 0) {
                distanceContainer.visibility = View.VISIBLE
                val distanceStr = formatDistance(it.distance, it.city)
                distanceView.text = distanceStr
                // Only the exact formatted text "> 100km" hides the distance icon; every other
                // formatted value keeps it visible.
                if ("> 100km" == distanceStr) {
                    distanceIconView.visibility = View.GONE
                } else {
                    distanceIconView.visibility = View.VISIBLE
                }
            } else {
                distanceContainer.visibility = View.GONE
            }
            // These two checks are complementary: a null or empty location shows the default
            // string, and anything else shows the location itself.
            if (it.location == null || StringUtils.isEmpty(it.location)) {
                cityView.text = getString(R.string.word_loacation_default)
            }
            if (it.location != null && !StringUtils.isEmpty(it.location)) {
                cityView.text = it.location
            }
            // This inner let reads the user property again and shadows the outer it.
            user?.let {
                val avatar = it.avatar
                if (avatar != null) {
                    val request = ImageLoader.with(this)
                    request.load(avatar)
                    request.into(portraitView)
                }
            }
            // The gender/age view is bound only when age is non-null, so gender alone is never
            // shown.
            it.age?.let { age -> genderAgeView.bindGenderAge(it.gender, age) }
        }

        // 3、设置控件的交互事件
        titleView.setOnClickListener(TitleClickListener(this))
        sendView.setOnClickListener(SendSayHiClickListener(this))
        viewModel.remainTimes.observe(this, SayHiStatusObserver(this))
        // Attaches the quick list panel to the keyboard helper, then sets it INVISIBLE, so it is
        // hidden but still takes up its layout space.
        KeyboardUtil.attach(this, quickListContainer, KeyboardPanelCallbacks)
        quickListContainer.visibility = View.INVISIBLE
        inputView.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // The input first gets focus, and ShowInputRunnable runs 100 ms later on the view's
            // queue.
            postDelayed(ShowInputRunnable(this@SayHiFullDialog), 100)
        }
        quickViewModel = ViewModelProviders.of(this).get(QuickSayHiViewModel::class.java)
        // The observer is registered before queryQuickData, which is called at the end of
        // onCreate, so the result reaches QuickSayHiObserver.
        quickViewModel?.quickData?.observe(this, QuickSayHiObserver(this))
        quickBtn.setOnClickListener(QuickBtnClickListener(this))

        // 4、主动设置【被观察者】的数据
        user?.let { quickViewModel?.queryQuickData(it.id) }
    }

    /**
     * Only pendingSource is cleared here. pendingUser and pendingCategory keep their last values
     * until the next startSayHiDialog call.
     */
    override fun onDestroy() {
        pendingSource = null
        AppLogger.clear(SayHiFullDialog::class.java.simpleName)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackShowEvent()
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and the translucent flag cleared, for
     * statusBarColor to take effect.
     */
    override fun updateStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = N.a(R.color.black_30)
    }

    /**
     * Returns without logging when there is no user. Otherwise it builds one Bundle and picks the
     * event name from the user's relation.
     */
    fun logSayHiResult(isSuccess: Boolean, errorMsg: String? = null) {
        if (user == null) return

        val params = Bundle()
        params.putString("item_id", user!!.id)
        params.putString("item_name", user!!.username)
        params.putString("item_gender", user!!.gender.name)
        params.putString("item_category", pendingCategory)
        if (!StringUtils.isEmpty(wordId)) params.putString("word_id", wordId)
        // fresh is 0 only when autoM is true; false or null gives 1.
        params.putInt("fresh", if (user!!.autoM == true) 0 else 1)
        // A null distance or age becomes the text "null" here.
        params.putString("distance", user!!.distance.toString())
        params.putString("item_age", user!!.age.toString())
        params.putInt("is_online", if (user!!.online) 1 else 0)
        params.putString("status", if (isSuccess) "suc" else "fail")
        // error_msg is added only when the message is non-empty; null or "" leaves it out.
        if (errorMsg != null && errorMsg.length != 0) {
            params.putString("error_msg", errorMsg)
        }

        // A GREETED_BY relation logs "agree_sayhi" to Firebase only. Any other relation logs
        // "sayhi" and also sends "sayhi_send" to AppsFlyerTracker.
        if (user!!.relation === UserRelation.GREETED_BY) {
            val firebaseLog = StringBuilder()
            firebaseLog.append("event:").append("agree_sayhi")
                    .append(" params: ").append(params)
            MDLog.e("FirebaseLog", firebaseLog.toString(), null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("agree_sayhi", params)
        } else {
            val firebaseLog = StringBuilder()
            firebaseLog.append("event:").append("sayhi")
                    .append(" params: ").append(params)
            MDLog.e("FirebaseLog", firebaseLog.toString(), null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("sayhi", params)
            AppsFlyerTracker.trackEvent("sayhi_send")
        }
    }

    // Looks a view up once and keeps it cached by its id
    override fun findCachedViewById(cacheId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![cacheId]
        // A null lookup result is also stored in the map, so a missing id gets looked up again on
        // every call.
        if (view == null) {
            view = findViewById(cacheId)
            viewCache!![cacheId] = view
        }
        return view
    }
}
