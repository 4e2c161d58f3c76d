/*
 * Shows one user's profile: a photo pager inside a collapsing app bar, a title bar that fades in
 * as the bar collapses, tag and property rows, a banned-account cover and a child feed fragment.
 * initViews reads the "id" and "from" arguments, binds views and adds the feed fragment.
 * onViewCreated registers with EventBus and runs the display's setupViews. observeViewModel then
 * asks ProfileEditViewModel for the user, and each non-null emission goes through updateUser to
 * the display's bindUser. The display is chosen once, on first access, as SelfUiDisplay when
 * userId matches the signed-in account and as OtherUiDisplay otherwise. Views are looked up
 * through findCachedView, which onDestroyView clears.
 */
package app.profile.birthday

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galravan.mdlog.MDLog
import com.galravan.mmutil.view.BugFixViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrodor.colombo.common.ui.UserInfoSayHiView
import com.zenrodor.colombo.common.ui.NewGenderAgeView as UserProfileGenderAgeView
import com.zenrodor.colombo.user.utils.AppBarLayoutBehavior
import com.zenrodor.framework.domain.User
import com.zenrodor.framework.ui.circleindicator.CircleIndicator
import app.imageslider.ImageSliderAdapter as ImageAdapter
import com.zenrodor.view.OlaaTextView
import app.ViewIds
import app.ui2.BaseLazyFragment
import app.account.AccountManager
import app.context.AppContextHolder
import app.analytics.AnalyticsTracker
import app.chat.binder.formatDistance
import core.app.common.config.AppConfig
import app.data.model.ChatEntrySource
import app.data.model.RelationState
import app.data.model.ReviewState
import app.engagement.list.UserProfileFeedFragment
import app.feed.upload.FeedPublishModel
import chat.im.state.TextState
import app.res.PayManager
import app.user.model.UserSummary
import app.profile.edit.ProfileEditViewModel
import app.media.util.MediaUtils
import app.util.StringUtils
import app.resources.strings2.util.CollectionUtils
import common.util.DisplayUtils
import image.loader.ImageLoader
import image.request.ImageRequest
import image.request.ImageRequestBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * The fragment posts UserSummary events with true when it becomes visible and false when its lazy
 * stop runs. When the view is destroyed it posts the loaded User, unless that user is the
 * signed-in account.
 */
class UserFragment : BaseLazyFragment() {

    /**
     * Holds the profile UI steps that both displays share. Subclasses add their own work after
     * calling super, so whatever the base sets up is already in place when that work runs.
     */
    open inner class NormalUiDisplay {
        var scrollRange = 0
        /**
         * Holds the last app bar offset that onAppBarOffset received. It is zero or negative.
         */
        var lastOffset = 0
        /**
         * Holds the collapse distance: the app bar's bottom at its first non-zero layout, plus
         * contentContainer's top padding. It stays 0 until that layout has happened.
         */
        var maxOffset = 0
        /**
         * True while the feed container's top is at or below the title bar's bottom. A change in
         * this value is what moves the tab indicator.
         */
        var previousfeedViewOffset = true
        /**
         * Reused buffer for getLocationInWindow, so scrolling does not allocate a new array on
         * every offset change.
         */
        val location = IntArray(2)
        /**
         * Kept so that the next bindUser can remove this listener before adding a new one. Without
         * that, repeated binds would stack listeners on the pager.
         */
        var pageChangeListener: ViewPager.OnPageChangeListener? = null
        var baseOffset = 0
        val fragment: UserFragment get() = this@UserFragment
        val userFragment: UserFragment get() = this@UserFragment

        open fun setupViews() {
            // The AppBarLayoutBehavior set below must be in place before setAppBarOffset runs,
            // because that method reads the behavior back from these same layout params.
            this@UserFragment.setAppBarLayout(findView(R.id.user_info_abl) as AppBarLayout?)
            val layoutParams = getAppBarLayout()?.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = AppBarLayoutBehavior()

            val parent = getAppBarLayout()?.parent as CoordinatorLayout

            var tempMaxOffset = 0
            // Runs on every layout, but sets maxOffset only once, the first time the bar's bottom
            // is non-zero. A bottom of 0 leaves tempMaxOffset at 0, so the next layout tries
            // again.
            getAppBarLayout()?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (tempMaxOffset == 0) {
                    tempMaxOffset = getAppBarLayout()?.bottom ?: 0
                    maxOffset = tempMaxOffset + contentContainer.paddingTop
                }
            }

            getAppBarLayout()?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
                onAppBarOffset(i)
            })

            findView(R.id.head_container_rl)?.setOnClickListener {
                // Tapping the header or the profile tab fully expands the app bar.
                getAppBarLayout()?.let { setAppBarOffset(it, 0) }
            }

            (findCachedView(ViewIds.profile_tag_tv) as OlaaTextView).setOnClickListener {
                getAppBarLayout()?.let { setAppBarOffset(it, 0) }
            }

            (findCachedView(ViewIds.moment_tag_tv) as OlaaTextView).setOnClickListener {
                // Collapses the bar by its full range and resets every RecyclerView inside the
                // feed container to position 0, so the moment tab opens at the top of the feed.
                getAppBarLayout()?.let { setAppBarOffset(it, -maxOffset) }
                scrollChildrenToTop(findCachedView(ViewIds.feed_container))
            }

            val tabView = findCachedView(ViewIds.profile_tag_tv) as OlaaTextView?
            tabView?.post {
                val divider = findCachedView(ViewIds.indicate_divide_v) ?: return@post
                val params = divider.layoutParams as ViewGroup.MarginLayoutParams
                // Centres the divider under the profile tab once the tab has been laid out. For
                // example, a tab with left 100 and right 300 has its centre at 200, so a 40px
                // divider gets a left margin of 180.
                params.leftMargin = (tabView.right + tabView.left) / 2 - divider.measuredWidth / 2
                divider.layoutParams = params
            }
        }

        open fun setupActions() {}

        // Fades the title bar in while the app bar collapses and moves the tab indicator.
        fun onAppBarOffset(i: Int) {
            // Returns early while the pager is missing, because the height calculations below need
            // its measured height.
            if ((findCachedView(ViewIds.user_photos_vp) as BugFixViewPager?) == null) return

            var alpha = (abs(i) * 1.0f / (findCachedView(ViewIds.user_photos_vp) as BugFixViewPager).measuredHeight).coerceAtMost(
                1.0f
            )

            val baseOffset = (findCachedView(ViewIds.user_photos_vp) as BugFixViewPager).measuredHeight - DisplayUtils.dpToPx(15f)
            val topOffset = (findCachedView(ViewIds.title_container_fl) as LinearLayout).bottom
            // targetOffset is how far the bar must scroll before the pager's bottom edge, minus
            // 15dp, reaches the bottom of the title bar. The title stays fully transparent until
            // that point.
            val targetOffset = baseOffset - topOffset

            val offsetRange = abs(i) - targetOffset
            val totalRange = maxOffset - DisplayUtils.dpToPx(70f) - targetOffset
            // Maps the scroll past targetOffset onto 0..1 over the range left before maxOffset
            // minus 70dp. Example: pager height 1000 and 15dp=45 give 955; a title bottom of 300
            // gives a target of 655; maxOffset 1500 with 70dp=210 gives a total of 635. An offset
            // of -970 then yields 315/635 ≈ 0.5.
            alpha = (1f * offsetRange.coerceAtLeast(0) / totalRange).coerceAtMost(1f)
            uiDisplay.updateTitleAlpha(alpha)

            lastOffset = i
            Log.e(UserFragment::class.java.simpleName, "$i ")
            val feed = findCachedView(ViewIds.feed_container) as FrameLayout
            feed.getLocationInWindow(location)
            // Negative once the feed's top in the window has passed above the bottom of the title
            // bar.
            val headerOffset = location[1] - (findCachedView(ViewIds.title_container_fl) as LinearLayout).bottom
            // Acts only when the sign changes. Going from at-or-below to above selects the moment
            // tab; going back selects the profile tab.
            if (previousfeedViewOffset != headerOffset >= 0) {
                val show = if (previousfeedViewOffset) {
                    ViewIds.moment_tag_tv
                } else {
                    ViewIds.profile_tag_tv
                }

                val selectView = findCachedView(show) as OlaaTextView
                if (findCachedView(ViewIds.indicate_divide_v) != null) {
                    val params = findCachedView(ViewIds.indicate_divide_v)!!.layoutParams as ViewGroup.MarginLayoutParams
                    // Slides the divider over 100ms from its current margin to the centre of the
                    // selected tab, using the same centring formula as setupViews.
                    val animator =
                        ValueAnimator.ofInt(params.leftMargin, (selectView.right + selectView.left) / 2 - findCachedView(ViewIds.indicate_divide_v)!!.measuredWidth / 2)
                    animator.duration = 100L
                    animator.interpolator = AccelerateInterpolator()
                    animator.addUpdateListener {
                        params.marginStart = it.animatedValue as Int
                        findCachedView(ViewIds.indicate_divide_v)?.layoutParams = params
                    }
                    animator.start()
                }

                previousfeedViewOffset = headerOffset >= 0
            }
        }

        /**
         * Moves the bar by writing the behavior's offset directly, without animation. Nothing
         * happens if the behavior is not an AppBarLayout.Behavior or already has this offset.
         * After a full collapse, lists inside the pager are reset to the top on the next frame.
         */
        open fun setAppBarOffset(layout: AppBarLayout, i: Int) {
            val blh = layout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior: AppBarLayout.Behavior? = blh.behavior as? AppBarLayout.Behavior
            behavior?.let {
                if (it.topAndBottomOffset != i) {
                    it.topAndBottomOffset = i
                    layout.post {
                        if (i == -maxOffset) {
                            scrollChildrenToTop(findCachedView(ViewIds.user_photos_vp))
                        }
                    }
                }
            }
        }

        /**
         * Sends a down, one move at the midpoint, and an up to target, all with the current
         * uptime. For example, a swipe from (0,0) to (0,-400) moves through (0,-200).
         */
        fun simulateSwipe(
            target: View,
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ) {
            target.dispatchTouchEvent(
                MotionEvent
                    .obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        startX,
                        startY,
                        0
                    )
            )

            target.dispatchTouchEvent(
                MotionEvent
                    .obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_MOVE,
                        startX + (endX - startX) / 2,
                        startY + (endY - startY) / 2,
                        0
                    )
            )

            target.dispatchTouchEvent(
                MotionEvent
                    .obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        endX,
                        endY,
                        0
                    )
            )
        }

        fun scrollToPage(index: Int) {
            (findCachedView(ViewIds.user_photos_vp) as BugFixViewPager?)?.currentItem = index
        }

        /**
         * Searches depth-first and resets each RecyclerView it finds to position 0. It does not
         * descend into a RecyclerView's own children, and other views are ignored.
         */
        fun scrollChildrenToTop(view: View?) {
            if (view is RecyclerView) {
                view.scrollToPosition(0)
            } else if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    scrollChildrenToTop(view.getChildAt(i))
                }
            }
        }

        /**
         * At alpha 0 the title background is transparent white and the back and settings icons are
         * tinted white. At alpha 1 the background is opaque white and the icons are black. The
         * head, name, online indicator, tab strip and shadow fade in with the same alpha. Any
         * failure, such as a missing tab strip, is printed and not rethrown.
         */
        open fun updateTitleAlpha(alpha: Float) {
            try {
                val tempColor = "#00ffffff"
                val endColor = "#ffffffff"

                //title bg
                val titleColor = Color.parseColor(MediaUtils.blendColor(tempColor, endColor, alpha))
                (findCachedView(ViewIds.title_container_fl) as LinearLayout?)?.setBackgroundColor(titleColor)

                //settingBtn
                val tempColor2 = "#ffffffff"
                val endColor2 = "#ff000000"
                val settingColor = Color.parseColor(MediaUtils.blendColor(tempColor2, endColor2, alpha))
                (findView(R.id.settingBtn) as ImageView?)?.setColorFilter(
                    settingColor,
                    PorterDuff.Mode.SRC_IN
                )

                (findCachedView(ViewIds.indicate_container_rl) as RelativeLayout).alpha = alpha

                findView(R.id.title_head_ig)?.alpha = alpha
                findView(R.id.title_name_tv)?.alpha = alpha

                val tempColor3 = "#ffffffff"
                val endColor3 = "#ff000000"
                val iconColor = Color.parseColor(MediaUtils.blendColor(tempColor3, endColor3, alpha))
                (findView(R.id.backBtn) as ImageView?)?.setColorFilter(
                    iconColor,
                    PorterDuff.Mode.SRC_IN
                )

                //在线指示
                findView(R.id.title_online_indicator_ig)?.alpha = alpha

                (findView(R.id.settingBtn) as ImageView?)?.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                findView(R.id.shadow_head_bottom_iv)?.alpha = alpha

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Logs the page view here if onVisible ran before the user had loaded, but never for the
         * signed-in account.
         */
        open fun bindUser(user: User) {
            if (!pageViewLogged && !isSelfUser()) {
                logProfileView()
            }

            // A banned or violating account, when it is not the viewer's own, gets only the cover.
            // None of the profile fields below are bound.
            if ((user.accountType == ReviewState.BANNED || user.accountType == ReviewState.VIOLATION) && !isSelfUser()) {
                applyBannedState(true)
            } else {
                applyBannedState(false)

                setUserData(user)

                // Must come after applyBannedState(false), because that call resets the pager to
                // an empty list.
                photosHolder.setPhotos(user.middlePhotos)

                val tags: List<String> = user.getTags("UserFragment")

                // Tag views are reused by index, and any surplus is removed first. Example: with 5
                // existing children and 3 tags, children 3 and 4 are removed and 0–2 get new text.
                // With 2 children and 4 tags, views 2 and 3 are created.
                val childCount = (findCachedView(ViewIds.tagcontainer_user_profile) as LinearLayout?)?.childCount ?: 0
                if (childCount > tags.size) {
                    (findCachedView(ViewIds.tagcontainer_user_profile) as LinearLayout?)?.removeViews(tags.size, childCount - tags.size)
                }

                val colorRes = intArrayOf(R.drawable.bg_random_tag_blue_corner5,
                    R.drawable.bg_random_tag_yellow_corner5,
                    R.drawable.bg_random_tag_red_corner5)

                val colorFont = intArrayOf(DisplayUtils.getColor(R.color.common_blue),
                    DisplayUtils.getColor(R.color.common_yellow),
                    DisplayUtils.getColor(R.color.common_red))

                var tag: TextView
                for ((i, text) in tags.withIndex()) {
                    if (i >= childCount) {
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)

                        // Only the first tag has no left margin, so the spacing applies only
                        // between tags.
                        if (i != 0) {
                            params.setMargins(StringUtils.indicatorDividerWidth, 0, 0, 0)
                        } else {
                            params.setMargins(0, 0, 0, 0)
                        }

                        tag = OlaaTextView(this@UserFragment.activity!!, null)
                        tag.setPadding(StringUtils.indicatorDividerWidth, DisplayUtils.dpToPx(10f), StringUtils.indicatorDividerWidth, DisplayUtils.dpToPx(10f))
                        // The colour is picked at random, once, when a tag view is created. Reused
                        // views keep their colour across later binds.
                        val color = Random().nextInt(colorRes.size)
                        tag.setBackgroundResource(colorRes[color])
                        tag.setTextColor(colorFont[color])
                        params.gravity = Gravity.CENTER_VERTICAL
                        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

                        (findCachedView(ViewIds.tagcontainer_user_profile) as LinearLayout?)?.addView(tag, params)
                    } else {
                        tag = (findCachedView(ViewIds.tagcontainer_user_profile) as LinearLayout?)?.getChildAt(i) as TextView
                    }
                    // Newlines in a tag become spaces, and a trailing space is added. The view's
                    // tag field records its index.
                    tag.text = text.replace("\n", " ") + " "
                    tag.tag = i
                }

                titleView.text = user.username

                if (!TextUtils.isEmpty(user.signature)) {
                    contentView.visibility = View.VISIBLE
                    contentView.text = user.signature
                } else {
                    contentView.visibility = View.GONE
                }

                // Gender and age are bound only when the age is present. Otherwise the view keeps
                // what it showed before.
                user.age?.let {
                    genderAgeView.bindGenderAge(user.gender, it)
                }

                val headView = findView(R.id.title_head_ig) as ImageView?
                val nameView = findView(R.id.title_name_tv) as TextView?
                headView?.let { image ->
                    val request: ImageRequest = ImageLoader.with(this@UserFragment)
                    val avatar = user.avatar
                    val builder = request as ImageRequestBuilder
                    builder.load(avatar)
                    builder.into(image)
                }
                nameView?.let { text ->
                    text.text = user.username
                }

                if (user.isVip) {
                    (findView(R.id.vip_mark_iv) as ImageView?)?.setImageResource(R.drawable.icon_vip_crown)
                    (findView(R.id.vip_mark_iv) as ImageView?)?.visibility = View.VISIBLE
                } else {
                    (findView(R.id.vip_mark_iv) as ImageView?)?.visibility = View.GONE
                    (findView(R.id.vip_mark_iv) as ImageView?)?.setImageResource(R.drawable.icon_vip_not_buy)
                }

                val lastPosition = Ref.IntRef()
                // The listener records the selected page in lastPosition, which starts at 0. The
                // same IntRef is given to the adapter's click action, so a photo preview can know
                // which page is showing.
                pageChangeListener?.let { (findCachedView(ViewIds.user_photos_vp) as BugFixViewPager?)?.removeOnPageChangeListener(it) }
                pageChangeListener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageSelected(position: Int) {

                        if (position != lastPosition.element) {

                            lastPosition.element = position
                        }
                    }
                }
                pageChangeListener?.let { (findCachedView(ViewIds.user_photos_vp) as BugFixViewPager?)?.addOnPageChangeListener(it) }

                ((findCachedView(ViewIds.user_photos_vp) as BugFixViewPager?)?.adapter as ImageAdapter).onItemClick = OpenPhotoPreviewAction(this, user, lastPosition)
            }
        }
    }

    fun getAppBarLayout(): AppBarLayout? {
        return appBarLayout
    }

    fun setAppBarLayout(value: AppBarLayout?) {
        this.appBarLayout = value
    }

    /**
     * Comes from the "id" argument. If that argument is absent, toString() turns it into the text
     * "null".
     */
    lateinit var userId: String
    private var from = ""
    /**
     * Created lazily because createUiDisplay reads userId. The first access must therefore come
     * after initViews has assigned it.
     */
    private val uiDisplay: NormalUiDisplay by lazy { createUiDisplay() }
    private var tagHolder = ProfileTagHolder()
    private lateinit var contentContainer: View
    private var appBarLayout: AppBarLayout? = null
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    lateinit var debugUidView: TextView
    private lateinit var distanceView: TextView
    private lateinit var genderAgeView: UserProfileGenderAgeView
    lateinit var sayHiButton: UserInfoSayHiView
    lateinit var userViewModel: ProfileEditViewModel
    var user: User? = null
    private var statusBarView: View? = null

    override fun getLayoutId() = R.layout.user_fragment_v2

    override fun onVisible() {
        super.onVisible()
        // Logs a page view each time the fragment becomes visible, but only once the user has
        // loaded.
        logProfileView()

        EventBus.getDefault().post(UserSummary(userId, true))
    }

    private var pageViewLogged = false

    fun isSelfUser(): Boolean {
        // Compares this profile's id with the signed-in account's id.
        return TextUtils.equals(userId, AccountManager.getCurrentUser().userId)
    }

    private fun logProfileView() {
        user?.let {
            val params = Bundle()
            params.putString("page", "others.profile")
            params.putString(FirebaseAnalytics.Param.ITEM_ID, it.id)
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, it.username)
            // "fresh" is 0 when autoM is set and 1 otherwise. "source" is the "from" argument,
            // which becomes "null" when it is absent.
            params.putInt("fresh", if (it.autoM) 0 else 1)
            params.putString("item_gender", it.gender.name)
            params.putString("source", "${arguments?.getString("from")}")

            val argType = "pv"
            MDLog.i("FirebaseLog", "event:$argType params: $params")
            AnalyticsTracker.firebaseAnalytics?.logEvent(argType, params)
            pageViewLogged = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregisters the registration made in onViewCreated.
        EventBus.getDefault().unregister(this)
        user?.let {
            if (!isSelfUser()) {
                EventBus.getDefault().post(it)
            }
        }

        // Cached views belong to the view hierarchy being destroyed, so the cache must be emptied
        // before a new view is created.
        clearViewCache()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextState) {
        try {
            val text = event.text ?: return
            if (TextUtils.equals(text, userId)) {
                user?.let {
                    // A say-hi message whose text equals this userId advances the relation:
                    // STRANGER becomes GREET and GREETED_BY becomes CHAT. The other states stay as
                    // they are, and the button is rebound to match.
                    it.relation = when (it.relation) {
                        RelationState.STRANGER -> RelationState.GREET
                        RelationState.GREET -> RelationState.GREET
                        RelationState.GREETED_BY -> RelationState.CHAT
                        RelationState.CHAT -> RelationState.CHAT
                        RelationState.`$UNKNOWN` -> RelationState.`$UNKNOWN`
                    }
                    sayHiButton.bindUser(it)
                }
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace("mmframework", e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers before setupViews, so MAIN-thread TextState events can reach this fragment
        // while its view exists.
        EventBus.getDefault().register(this)
        try {
            uiDisplay.setupViews()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun initViews(view: View?) {
        userId = arguments?.getString("id").toString()
        from = arguments?.getString("from").toString()
        val feedFragment = UserProfileFeedFragment.newInstance(userId, from)
        // Adds the feed fragment only when the container is empty, so a restored child fragment is
        // not added a second time.
        if (childFragmentManager.findFragmentById(R.id.feed_container) == null) childFragmentManager.beginTransaction().let {
            it.add(R.id.feed_container, feedFragment)
            it.commit()
        }

        titleView = view!!.findViewById(R.id.title)!!

        genderAgeView = view.findViewById(R.id.genderAgeView)!!
        contentView = view.findViewById(R.id.content)!!
        sayHiButton = view.findViewById(R.id.sayHi)!!
        distanceView = view.findViewById(R.id.distance)!!
        debugUidView = view.findViewById(R.id.debug_uid)!!
        contentContainer = view.findViewById(R.id.fl_content)!!
        statusBarView = view.findViewById(R.id.user_status_bar)

        userViewModel = ProfileEditViewModel()

        findView(R.id.title_container_fl)?.let {
            // The title bar is the status bar height plus 95dp tall, and is padded down by the
            // status bar height so its content sits below it.
            it.layoutParams.height = DisplayUtils.getStatusBarHeight(activity) + DisplayUtils.dpToPx(95f)
            it.setPadding(0, DisplayUtils.getStatusBarHeight(activity), 0, 0)
        }

        val settingBtn = getLayoutView().findViewById<View>(R.id.settingBtn)
        getLayoutView().findViewById<View>(R.id.backexttouchBtn)!!.setOnClickListener {
            activity?.onBackPressed()
        }
        contentContainer.setPadding(0, 0, 0, 0)
        // The larger container forwards its taps to the settings button, so both share
        // MoreOperationsClickListener.
        findView(R.id.settingBtn_container)?.setOnClickListener {
            settingBtn?.performClick()
        }
        settingBtn?.setOnClickListener(MoreOperationsClickListener(this, settingBtn))

        try {
            uiDisplay.setupActions()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // In debug builds the user id is shown, and tapping it copies the id to the clipboard.
        if (AppConfig.isDebug) {
            debugUidView.visibility = View.VISIBLE
            debugUidView.text = userId

            debugUidView.setOnClickListener {
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("label", this.userId)
                clipboard?.setPrimaryClip(clip)
            }
        } else {
            debugUidView.visibility = View.GONE
        }

        // Below API 23 a placeholder view the height of the status bar is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            statusBarView?.visibility = View.VISIBLE
            val statusHeight = DisplayUtils.getStatusBarHeight(AppContextHolder.context)
            if (statusHeight > 0) {
                statusBarView?.layoutParams?.height = statusHeight
                statusBarView?.layoutParams?.let {
                    statusBarView?.layoutParams = it
                }
            }
        }


        val layoutParams = view.findViewById<View>(R.id.photos_root_container)!!.layoutParams
        // The photo area is 68% of the screen height. For example, a 2000px screen gives 1360px.
        layoutParams.height = (DisplayUtils.getScreenHeight() * 0.68f).toInt()
        view.findViewById<View>(R.id.photos_root_container)!!.layoutParams = layoutParams
    }

    private fun updateUser(user: User) {
        // Stored before binding, because setUserData compares values against this field rather
        // than against its parameter.
        this.user = user
        try {
            uiDisplay.bindUser(user)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Shows either the warning row or all the normal rows under the info root, never both. The
     * feed and say-hi areas are hidden and the cover is shown while the account is banned.
     */
    private fun applyBannedState(isBanned: Boolean) {
        if ((findCachedView(ViewIds.user_info_root_container) as LinearLayout?) != null) {
            val childCount = (findCachedView(ViewIds.user_info_root_container) as LinearLayout).childCount
            for (i in 0 until childCount) {
                val child = (findCachedView(ViewIds.user_info_root_container) as LinearLayout).getChildAt(i)
                if (isBanned) {
                    (findCachedView(ViewIds.user_warning_tv) as OlaaTextView).text = getString(R.string.word_account_has_violated)
                    child.visibility = if (child == (findCachedView(ViewIds.user_warning_container_ll) as LinearLayout?)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    child.visibility = if (child == (findCachedView(ViewIds.user_warning_container_ll) as LinearLayout?)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }

        (findCachedView(ViewIds.feed_container) as FrameLayout?)?.visibility = if (isBanned) {
            View.GONE
        } else {
            View.VISIBLE
        }

        (findCachedView(ViewIds.sayhi_container) as FrameLayout?)?.visibility = if (isBanned) {
            View.GONE
        } else {
            View.VISIBLE
        }

        (findCachedView(ViewIds.banned_user_cover_iv) as RelativeLayout?)?.visibility = if (isBanned) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val firstChild = (findView(R.id.user_info_abl) as AppBarLayout?)?.getChildAt(0)
        if (firstChild != null) {
            (firstChild.layoutParams as AppBarLayout.LayoutParams).scrollFlags = if (isBanned) {
                0
            } else {
                1
            }
        }

        // Always clears the pager. A normal bind sets the real photos afterwards.
        photosHolder.setPhotos(ArrayList())
    }

    fun setUserData(user: User) {
        // The "l_" and "h_" prefixes let the single loop below tell location and hometown apart
        // from the other entries. For example, "Paris" becomes "l_Paris", which gets the location
        // icon and the text "Paris".
        val location = if (user.location.isNullOrEmpty()) "" else "l_${user.location}"
        val hometown = if (user.hometown.isNullOrEmpty()) "" else "h_${user.hometown}"
        (findCachedView(ViewIds.user_property_container_ll) as LinearLayout?)?.removeAllViews()
        // Entries appear in this order: languages (joined with an ideographic comma), location,
        // hometown, religion. Empty entries are skipped.
        for (property in arrayOf(CollectionUtils.join(user.languagesDisplay, "\u3001"), location, hometown,
            user.religionDisplay)) {
            if (!property.isNullOrEmpty()) {
                val itemView = LayoutInflater.from(activity)
                    .inflate(R.layout.view_user_profile_property, findCachedView(ViewIds.user_property_container_ll) as LinearLayout?, false)
                val iconView = itemView.findViewById<ImageView>(R.id.itemicon)!!
                val nameView = itemView.findViewById<TextView>(R.id.itemname)!!
                // Any entry that matches none of the three checks is treated as the languages
                // entry.
                if (property == "l_${this.user?.location}") {
                    iconView.setImageResource(R.drawable.icon_profile_location)
                    nameView.text = property.replace("l_", "")
                } else if (property == "h_${this.user?.hometown}") {
                    iconView.setImageResource(R.drawable.icon_profile_hometown)
                    nameView.text = property.replace("h_", "")
                } else if (property == this.user?.religionDisplay) {
                    iconView.setImageResource(R.drawable.icon_profile_religion)
                    nameView.text = property
                } else {
                    iconView.setImageResource(R.drawable.icon_profile_language)
                    nameView.text = property
                }
                (findCachedView(ViewIds.user_property_container_ll) as LinearLayout?)?.addView(
                    itemView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        // Bound to viewLifecycleOwner, so emissions after onDestroyView do not reach views that no
        // longer exist. Null values are ignored.
        userViewModel.currentUser.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                updateUser(it)
            }
        })

        // Requested after the observer is attached, so the result reaches updateUser.
        userViewModel.refreshUser(userId)
    }

    override fun onStopLazy() {
        super.onStopLazy()
        // Pairs with the true event posted from onVisible.
        EventBus.getDefault().post(UserSummary(userId, false))
    }

    // Looks a view up under the fragment's root and caches it by id.
    fun findCachedView(id: Int): View? {
        // Creates the cache on first use. It is never reset to null, only cleared.
        viewCache ?: let {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (view == null) {
            // Returns null without caching anything when the fragment has no view.
            val root = this.view ?: return null
            view = root.findViewById(id)
            // A null result is stored too, but a null entry fails the check above, so that id is
            // looked up again on every call.
            viewCache!![id] = view
        }

        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    private fun createUiDisplay(): NormalUiDisplay {
        // The choice is made once for the fragment's lifetime, because the only caller is the lazy
        // uiDisplay.
        return if (isSelfUser()) {
            SelfUiDisplay()
        } else {
            OtherUiDisplay()
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun getTagHolder() = tagHolder

    inner class ProfileTagHolder

    inner class PhotosHolder {
        /**
         * Installs a new adapter on every call, but only while the fragment is attached to an
         * activity. The indicator is then reset to list.size dots with the first one selected.
         */
        fun setPhotos(list: List<String>) {

            (findCachedView(ViewIds.user_photos_vp) as BugFixViewPager?)?.let {
                it.adapter = activity?.let { activity ->
                    ImageAdapter(activity, list, false).apply {
                        onImageLoaded = { _, _ ->
                        }
                    }
                }
            }
            (findCachedView(ViewIds.user_photos_indicate_ci) as CircleIndicator).setCount(list.size)
            (findCachedView(ViewIds.user_photos_indicate_ci) as CircleIndicator).setCurrentItem(0)
        }
    }

    private var photosHolder = PhotosHolder()

    inner class PlaceholderHolder {
        val fragment: UserFragment get() = this@UserFragment
    }

    /**
     * The viewer's own profile: the settings and say-hi controls are hidden and the publish button
     * is shown.
     */
    open inner class SelfUiDisplay : NormalUiDisplay() {
        // Swipe distance that collapses the app bar: its full scroll range.
        val between: Float get() = maxOffset.toFloat()

        override fun setupViews() {
            super.setupViews()
            val parent = getAppBarLayout()?.parent as CoordinatorLayout

            FeedPublishModel.publishState.observe(viewLifecycleOwner, Observer {
            })
            PayManager.commodityLiveData.observe(this@UserFragment, Observer {
            })
            // Runs after super.setupViews, so it overrides anything the shared setup did to the
            // settings button.
            findView(R.id.settingBtn)?.visibility = View.GONE

        }

        override fun setupActions() {
            sayHiButton.visibility = View.GONE
            findView(R.id.feed_publish_ig)?.let { feedPublishFab ->
                feedPublishFab.visibility = View.VISIBLE
                feedPublishFab.setOnClickListener {
                }
            }
        }

        /**
         * Runs after the shared bind, hiding the views that OtherUiDisplay shows for other users.
         */
        override fun bindUser(user: User) {
            super.bindUser(user)

            distanceView.visibility = View.GONE
            sayHiButton.visibility = View.GONE
            findCachedView(ViewIds.age_location_space_v)!!.visibility = View.GONE
        }
    }

    /**
     * Someone else's profile: adds distance, the say-hi button, the online state and a recorded
     * visit.
     */
    inner class OtherUiDisplay : NormalUiDisplay() {

        override fun setupViews() {
            super.setupViews()
            val data = PayManager.getPayService().queryCommodityType(ChatEntrySource.VIP)
            data?.observe(this@UserFragment, Observer {
            })
        }

        override fun setupActions() {
            // Set here rather than in bindUser, so the listener is attached once and not on every
            // emission.
            sayHiButton.setOnClickListener(SayHiClickListener(this))
        }

        override fun bindUser(user: User) {
            super.bindUser(user)

            distanceView.visibility = View.VISIBLE
            distanceView.text = formatDistance(user.distance, user.city)
            // Official accounts never show the say-hi button.
            if (user.official) {
                sayHiButton.visibility = View.GONE
            } else {
                sayHiButton.visibility = View.VISIBLE
            }
            findCachedView(ViewIds.age_location_space_v)!!.visibility = View.VISIBLE

            sayHiButton.bindUser(user)


            findView(R.id.title_online_indicator_ig)?.visibility = if (user.online) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Runs on every bind, so each user emission records another visit.
            userViewModel.visitProfile(userId)

        }
    }
}
