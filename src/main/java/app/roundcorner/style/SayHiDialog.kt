/*
 * Shows a dialog docked at the bottom of the screen for sending a greeting to another user. It
 * displays the user's profile, a text input, a quick-suggestion button and, when a feed id is
 * given, an attached feed view. The static show() stores the user, page name and refresh callback
 * in companion fields, then creates the dialog and sets feedId and topicName before showing it.
 * onCreateView copies the companion user into targetUser, wires up the listeners and view-model
 * observers, and starts the suggestion query. The log methods send Firebase events whose
 * parameters come from the user, the feed and the page name.
 */
package app.roundcorner.style

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsTracker
import app.attribution.AppsFlyerTracker
import app.chat.binder.FeedUserItem
import app.chat.binder.formatDistance
import app.chat.im.RefreshCallback
import app.chat.im.SayHiManager
import app.data.model.ContentVisibility
import app.data.model.RelationState
import app.feed.upload.FeedAnalytics
import app.feed.like2.FeedCache
import app.feed.model.FeedMoment
import app.feed.model.FeedUser
import app.sayhi.model.GreetingData
import app.sayhi.SayHiQuickViewModel
import app.sayhi.SayHiSendViewModel
import app.ui.dialog.BaseDialog
import app.context.AppContextHolder
import common.thread.BackgroundExecutor
import app.util.LogHelper
import app.util.StringUtils
import com.galravan.mdlog.MDLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrodor.colombo.chat.view.SayHiFeedView
import com.zenrodor.colombo.common.emoji.view.EmojiEditText
import com.zenrodor.colombo.common.ui.GenderAgeView
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

class SayHiDialog : BaseDialog() {
    private lateinit var userPortrait: ImageView
    private lateinit var nameView: TextView
    private lateinit var cityView: TextView
    private lateinit var distanceView: TextView
    private lateinit var inputView: EmojiEditText
    private lateinit var sendBtn: View
    private lateinit var onlineTagView: View
    private lateinit var distanceContainer: View
    private lateinit var distanceIconView:ImageView

    private lateinit var genderAgeView: GenderAgeView

    /**
     * Holds a snapshot of the companion's currentUser, taken in onCreateView. It stays null if no
     * user was stored, in which case the profile section and suggestion query are skipped.
     */
    private var targetUser: FeedUserItem? = null
    private lateinit var viewModel: SayHiSendViewModel
    /**
     * This flag is read and written only through isHasSent and setHasSent.
     */
    private var hasSent = false
    /**
     * When it is not blank, this value is logged as word_id by logSendResult.
     */
    private var wordId: String? = null
    /**
     * Set by show(). An empty value means no feed is attached. A non-empty value switches the
     * input hint and is used as the FeedCache lookup key.
     */
    private var feedId = ""
    private var feedView: SayHiFeedView? = null
    /**
     * True when the cached feed's author has the same userId as the companion's currentUser. The
     * value is passed to bindFeed.
     */
    private var isSelf = false
    private var feedInfo: FeedMoment? = null
    private var topicName = ""
    private var greetingViewModel: SayHiQuickViewModel? = null
    private lateinit var quickBtn: View
    private lateinit var quickContentView: TextView

    /**
     * Clearing sourceInfo stops the static field from keeping the callback alive after the dialog
     * is gone. The cancel call stops any background tasks tagged with this class's simple name.
     */
    override fun onDestroy() {
        sourceInfo = null
        BackgroundExecutor.cancelByTag(SayHiDialog::class.java.simpleName)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's keyboard root (shared with SayHiFullDialog) takes its activity from its context.
        val view = inflater.cloneInContext(requireActivity()).inflate(R.layout.dialog_say_hi, container, false)
        userPortrait = view.findViewById(R.id.say_hi_dialog_portrait)!!
        nameView = view.findViewById(R.id.say_hi_dialog_name)!!
        cityView = view.findViewById(R.id.say_hi_dialog_city)!!
        distanceView = view.findViewById(R.id.say_hi_dialog_distance)!!
        inputView = view.findViewById(R.id.say_hi_dialog_input)!!
        sendBtn = view.findViewById(R.id.say_hi_dialog_btn)!!
        onlineTagView = view.findViewById(R.id.say_hi_dialog_online_tag)!!
        genderAgeView = view.findViewById(R.id.say_hi_dialog_gender)!!
        distanceContainer = view.findViewById(R.id.say_hi_dialog_distance_container)!!
        distanceIconView = view.findViewById(R.id.say_hi_dialog_distance_icon)!!
        quickBtn = view.findViewById(R.id.say_hi_quick_btn)!!
        quickContentView = view.findViewById(R.id.say_hi_quick_btn_tv)!!
        feedView = view.findViewById(R.id.say_hi_feed)
        // Taking a snapshot here means a later show() that overwrites currentUser does not change
        // which user this dialog targets.
        targetUser = currentUser
        viewModel = ViewModelProviders.of(this).get(SayHiSendViewModel::class.java)
        val user = targetUser
        // The uid must be set before onResume, because logShowEvent returns early while it is
        // null.
        user?.let {
            // The greeting goes to this user. logShowEvent returns early while uid is null.
            viewModel.setUid(user.userId)
        }
        val user1 = targetUser
        if (user1 != null) {
            nameView.setText(user1.username + " ")
            onlineTagView.setVisibility(if (user1.online) View.VISIBLE else View.GONE)

            // Only a positive distance is shown. For example, a null distance or a distance of 0
            // hides the whole distance container.
            if (user1.distance != null && user1.distance!! > 0) {
                distanceContainer.setVisibility(View.VISIBLE)
                val distanceText: String = formatDistance(user1.distance, user1.city)
                distanceView.setText(distanceText)
                // The distance icon is hidden only when the formatter returns exactly "> 100km".
                if ("> 100km" == distanceText) {
                    distanceIconView.setVisibility(View.GONE)
                } else {
                    distanceIconView.setVisibility(View.VISIBLE)
                }

            } else {
                distanceContainer.setVisibility(View.GONE)
            }
            // A null or blank location falls back to the default location string. Otherwise the
            // next check shows the location itself.
            if (user1.location == null || StringUtils.isBlank(user1.location)) {
                cityView.setText(getString(R.string.word_loacation_default))
            }
            if (user1.location != null && !StringUtils.isBlank(user1.location)) {
                cityView.setText(user1.location)
            }
            if (targetUser != null) {
                // The avatar is loaded only when the user has a userId.
                if (user1.userId != null) {
                    val request: ImageRequestBuilder = ImageLoader.with(this) as ImageRequestBuilder
                    request.load(user1.avatar)
                    request.into(userPortrait)
                }
            }

            // Gender and age are bound only when an age is present, because bindGenderAge takes a
            // non-null age.
            if (user1.age != null) {
                genderAgeView.bindGenderAge(user1.gender, user1.age!!)
            }
        }
        sendBtn.setOnClickListener(SendClickListener(this))
        feedView?.feedViewDelete?.setOnClickListener(HideLayoutClickListener(this))
        // The feed lookup returns null when the feed is not cached. In that case isSelf stays
        // false and logSendResult logs the user's location instead of the feed title.
        feedInfo = FeedCache.getFeed(feedId)
        if (feedInfo != null) {
            val author: FeedUser? = feedInfo!!.author
            if (author?.userId != null) {
                isSelf = author.userId == currentUser?.userId
            }
        }
        // The observer is tied to this dialog's lifecycle, so it stops receiving updates once the
        // dialog is destroyed.
        viewModel.remainTimes.observe(this, SayHiResultObserver(this))
        greetingViewModel = ViewModelProviders.of(this).get(SayHiQuickViewModel::class.java)
        if (greetingViewModel != null) {
            val quickData: LiveData<GreetingData>? = greetingViewModel?.quickData
            quickData?.observe(this, SuggestionObserver(this))
        }

        quickBtn.setOnClickListener(SuggestionClickListener(this))
        if (targetUser != null) {
            // The suggestions are requested for the target user. The result arrives through the
            // quickData observer registered above.
            greetingViewModel?.queryQuickData(targetUser!!.userId)
        }

        if (feedView != null) {
            feedView!!.bindFeed(feedId, isSelf)
        }
        // Requesting focus here, together with the always-visible soft input mode set in onStart,
        // opens the keyboard when the dialog appears.
        inputView.requestFocus()
        inputView.addTextChangedListener(MaxLengthTextWatcher(this))
        // The feed-specific hint is used only when a feed id was passed to show().
        if (feedId.isNotEmpty()) {
            inputView.hint = AppContextHolder.context.getString(R.string.feed_say_hi_hint)
        }
        return view
    }

    /**
     * Logs the show event only when a uid, the suggestion view model and loaded suggestion data
     * are all present. Because onResume calls this method, nothing is logged if the suggestions
     * have not arrived by the time the dialog resumes.
     */
    fun logShowEvent() {
        val uid = viewModel.getUid()
        if (uid == null || greetingViewModel == null || greetingViewModel!!.quickData.value == null) {
            return
        }
        var page = "chat.chat"
        val action = "rec.sayhi"
        var bundle = LogHelper.bundleOf("page", page, "action", action)
        var message =
            LogHelper.buildRemoteMessage(bundle, "remote_id", uid, "event:", "show")
        LogHelper.logWithParams(message, " params: ", bundle, "FirebaseLog", null)
        AnalyticsTracker.analytics?.logEvent("show", bundle)
    }

    /**
     * Records a page view for the limit notice.
     */
    fun logSayHiLimit() {
        val tracker = AnalyticsTracker.instance
        tracker.logPageView("notice.system", "sayhi.limit")
    }

    // Logs a click on the delete button of the attached feed.
    fun logFeedDeleteClick() {
        // Nothing is logged unless both the cached feed and a page name exist. The event then
        // carries the feed author's attributes and the feed's distance.
        if (feedInfo != null && pageName != null) {
            val feed = feedInfo!!
            val page = pageName!!
            val author: FeedUser? = feed.author
            val distance = feed.distance
            val action = "moments.delete"
            val bundle =
                LogHelper.bundleOf("action", action, "page", page)
            FeedAnalytics.putFeedAuthorAttributes(bundle, author, distance)
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            val pageAnalytics: FirebaseAnalytics? = AnalyticsTracker.analytics
            pageAnalytics?.logEvent("click", bundle)
        }
    }

    /**
     * These accessors expose the private views and state to code that holds a reference to this
     * dialog, such as the listeners created in onCreateView.
     */
    fun getInputView() = inputView
    fun getQuickBtn() = quickBtn
    fun getQuickContentView() = quickContentView
    fun getFeedView() = feedView
    fun getTargetUser() = targetUser
    fun getViewModel() = viewModel
    fun getGreetingViewModel() = greetingViewModel
    fun getFeedId() = feedId
    fun isSelfFlag() = isSelf
    fun isHasSent() = hasSent
    fun setHasSent(sent: Boolean) { hasSent = sent }
    fun setWordId(id: String?) { wordId = id }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each resume logs the suggestion show event. When a feed and page name exist, it also logs a
     * moments.sayhi show event with the feed author's attributes.
     */
    override fun onResume() {
        super.onResume()
        logShowEvent()

        if (feedInfo != null && pageName != null) {
            val feed = feedInfo!!
            val page = pageName!!
            val author: FeedUser? = feed.author
            val distance = feed.distance
            val action = "moments.sayhi"
            val bundle =
                LogHelper.bundleOf("action", action, "page", page)
            FeedAnalytics.putFeedAuthorAttributes(bundle, author, distance)
            MDLog.e("FirebaseLog", "event:show params: $bundle", null)
            val pageAnalytics: FirebaseAnalytics? = AnalyticsTracker.analytics
            pageAnalytics?.logEvent("show", bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // The window attributes are changed and then set back on the window, so that the dialog is
        // bottom-aligned and full-width.
        val attributes: WindowManager.LayoutParams? = window?.getAttributes()
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(attributes)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Does nothing when targetUser is null. The event name depends on the user's relation.
     * GREETED_BY logs agree_sayhi, and every other relation logs sayhi and also sends sayhi_send
     * to AppsFlyer.
     */
    fun logSendResult(success: Boolean, errorMsg: String? = null) {
        targetUser?.let { user ->
            val bundles = Bundle()
            bundles.putString("item_id", user.userId)
            bundles.putString("item_name", user.username)
            bundles.putString("item_gender", user.gender.name)
            bundles.putString("item_category", pageName)
            if (!StringUtils.isBlank(wordId)) {
                bundles.putString("word_id", wordId)
            }
            // A value of 1 is logged when autoMessage is false, and 0 when it is true.
            bundles.putInt("fresh", if (user.autoMessage) 0 else 1)
            // Because toString is used, a null distance or age is logged as the text "null".
            bundles.putString("distance", user.distance.toString())
            bundles.putString("item_age", user.age.toString())
            bundles.putInt("is_online", if (user.online) 1 else 0)
            bundles.putString("status", if (success) "suc" else "fail")
            if (!errorMsg.isNullOrEmpty()) {
                bundles.putString("error_msg", errorMsg)
            }
            if (!StringUtils.isBlank(feedId)) {
                bundles.putString("feed_id", feedId)
            }
            if (!StringUtils.isBlank(topicName)) {
                bundles.putString("tpc_name", topicName)
            }
            bundles.putString(
                "is_vip",
                if (user.vip) "1" else "0"
            )
            // The feed's rankStatus is mapped to feed_score. For example, HOT gives "hot", while a
            // null or unmapped status stays "unknown". The feed title is logged as location_olaa.
            if (feedInfo != null) {
                var feedScore = "unknown"
                when (feedInfo?.rankStatus) {
                    ContentVisibility.PRIVATE -> feedScore = "forme"
                    ContentVisibility.VIOLATION -> feedScore = "violate"
                    ContentVisibility.HOT -> feedScore = "hot"
                    ContentVisibility.NORMAL -> feedScore = "normal"
                    else -> {}
                }
                bundles.putString("feed_score", feedScore)
                bundles.putString("location_olaa", feedInfo!!.title)
            }
            // Without a cached feed, location_olaa takes the target user's location instead.
            if (feedInfo == null) {
                bundles.putString("location_olaa", targetUser?.location)
            }
            if (user.relation == RelationState.GREETED_BY) {
                var message = LogHelper.buildMessage("event:", "agree_sayhi", " params: ", bundles)
                MDLog.e("FirebaseLog", message, null)
                AnalyticsTracker.analytics
                    ?.logEvent("agree_sayhi", bundles)
            } else {
                val message = LogHelper.buildMessage("event:", "sayhi", " params: ", bundles)
                MDLog.e("FirebaseLog", message, null)
                val pageAnalytics = AnalyticsTracker.analytics
                pageAnalytics?.logEvent("sayhi", bundles)
                AppsFlyerTracker.trackEvent("sayhi_send")
            }
        }
    }

    /**
     * The given uid is logged as remote_id on a click event with the same page and action values
     * that logShowEvent uses.
     */
    fun logRecommendClick(data: GreetingData?, uid: String) {
        val remoteId = data?.id ?: "null"
        val page = "chat.chat"
        val action = "rec.sayhi"
        val bundle =
            LogHelper.bundleOf("page", page, "action", action)
        val message =
            LogHelper.buildRemoteMessage(bundle, "remote_id", uid, "event:", "click")
        LogHelper.logWithParams(message, " params: ", bundle, "FirebaseLog", null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)
    }

    companion object {
        /**
         * These companion fields are shared by all instances, so each call to show() overwrites
         * the values from the previous one.
         */
        private var currentUser: FeedUserItem? = null
        private var pageName: String? = null
        private var sourceInfo: RefreshCallback? = null

        fun show(
            user: FeedUserItem, source: RefreshCallback?, page: String?,
            activity: FragmentActivity, feedId: String, topicName: String
        ) {
            // Returns without showing anything when the activity is already destroyed.
            if(activity?.isDestroyed==true){
                return
            }
            // Without the privilege, checkBuySayHi is called and no dialog is shown. The companion
            // fields keep their previous values in that case.
            if (!SayHiManager.hasSayHiPrivilege()) {
                SayHiManager.checkBuySayHi(activity);
                return;
            }
            // The companion fields must be set before show(), because onCreateView and the log
            // methods read them.
            currentUser = user
            pageName = page
            sourceInfo = source
            val dialog = SayHiDialog()
            dialog.feedId = feedId
            dialog.topicName = topicName
            dialog.show(activity.getSupportFragmentManager(), dialog.javaClass.getSimpleName())
        }

        /**
         * Returns the callback from the latest show(). After any dialog is destroyed, this returns
         * null until show() is called again.
         */
        fun getSourceInfo(): RefreshCallback? {
            return sourceInfo
        }

    }
}
