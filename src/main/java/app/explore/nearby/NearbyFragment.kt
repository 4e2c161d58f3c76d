package app.explore.nearby

import android.Manifest
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.PagerSnapHelper
import app.feed.NearbyViewModel
import app.nearby.ui.LocationPermissionItem
import app.nearby.ui.NearbyCellItem
import app.nearby.ui.RecommendVallaRiaModel
import app.state.Placeholder
import app.recycler.items.FeedAdapter
import app.recycler.items.ListItem
import app.ui.dialog.CommonDialog
import app.ui.list.ScrollPosHelper
import app.ui2.BaseListFragment
import app.util.LogHelper
import com.zenrodor.colombo.MainActivity
import com.zenrodor.colombo.common.ui.SayHiView
import com.zenrodor.colombo.nearby.view.NearbyPeopleLoadingView
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import common.permission.PermissionRequest
import common.util.DisplayUtils
import e.n.c.cement.viewmodel.CementViewModel
import lib.social.client.discover.event.NearbyRefreshIconEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.user.UserPreferences
import sg.olaa.chat.R

/**
 * The "people" channel of the Explore tab: the nearby users, one card a screen, loaded by
 * NearbyViewModel for the channel named in the "channel_key" argument. Over the cards sit the
 * say-hi button of the card in view and, during the first load, the radar loading view, which
 * ends by flying onto the first card's distance badge. Card changes drive the one-time guides
 * (NearbyGuideListener).
 */
class NearbyFragment : BaseListFragment() {

    /** Adapter position of the card in view. */
    var position = 0

    /** Set when the distance badge of the first card has turned in; the swipe guide waits for it. */
    var mSwipeGuideIsEnable = false

    private var channelKey = ""
    private lateinit var sayHiView: SayHiView
    private lateinit var nearbyPeopleLoadingView: NearbyPeopleLoadingView

    /** True while the radar loading view covers the list. */
    private var loading = false

    /** Card changes so far; NearbyGuideListener picks its guides from it. */
    private var scrollOffset = 0

    /** Set once the swipe guide had its turn; the say-hi guide follows it. */
    private var guideShown = false

    /** Set once the say-hi guide had its turn. */
    private var scrolling = false

    /** Whether the Nearby tab was last told to show its refresh icon. */
    private var showRefresh = false

    private var permissionRequest: PermissionRequest? = null

    fun getChannelKey(): String = channelKey

    override fun getLayoutId(): Int = R.layout.fragment_nearby

    override fun hasDivider(): Boolean {
        return false
    }

    override fun registerBinders() {
        super.registerBinders()
        adapter.register(ProfileClickHandler(this, NearbyCellItem.NearbyCellViewHolder::class.java))
        adapter.register(VallaRiaClickHandler(this, RecommendVallaRiaModel.VallaRiaHolder::class.java))
        adapter.register(ButtonClickHandler(LocationPermissionItem.LocationPermissionViewHolder::class.java))
    }

    override fun createViewModel(): CementViewModel {
        val model = ViewModelProviders.of(this)[NearbyViewModel::class.java]
        model.channelName = channelKey
        return model
    }

    override fun initViews(view: View?) {
        channelKey = arguments?.getString("channel_key") ?: ""
        super.initViews(view)
        sayHiView = view!!.findViewById(R.id.nearby_say_hi)!!
        nearbyPeopleLoadingView = view.findViewById(R.id.nearby_people_loading)!!
        sayHiView.setOnClickListener(GreetClickListener(this))
        PagerSnapHelper().attachToRecyclerView(recycleView)
        ScrollPosHelper(NearbyGuideListener(this)).attachPositionListener(recycleView)
        (viewModel as NearbyViewModel).userIds.observe(viewLifecycleOwner, NearbyListObserver<List<String>>(this))
        // The first load runs behind the radar loading view.
        loading = true
        nearbyPeopleLoadingView.visibility = View.VISIBLE
        nearbyPeopleLoadingView.initView()
        loadNearby(true, true)
    }

    /** Coming back to the tab reloads the list when it is empty or older than 15 minutes. */
    override fun onFirstVisible() {
        if (loaded) {
            (viewModel as NearbyViewModel).refreshIfStale()
        }
    }

    override fun refreshData() {
        loadNearby(true, true)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** FeedFilterDialog saved a new filter choice: the list reloads with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Placeholder) {
        loadNearby(true, true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_LOCATION) {
            permissionRequest?.handleResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Loads the cards once location may be read: granted runs NearbyRefreshTask, a denial shows
     * the permission dialog (NearbyStringCallback), a refusal for good the permission card
     * (NearbyResumeTask).
     */
    fun loadNearby(isFirstLoad: Boolean, forceRefresh: Boolean) {
        val request = PermissionRequest(this, Manifest.permission.ACCESS_FINE_LOCATION)
        request.onGranted = NearbyRefreshTask(this, isFirstLoad, forceRefresh)
        request.onDenied = NearbyStringCallback(this)
        request.onNeverAsk = NearbyResumeTask(this)
        permissionRequest = request
        request.request(REQUEST_CODE_LOCATION)
    }

    override fun onModelsLoaded(reset: Boolean, cementModels: List<ListItem<*>>) {
        // With the first card in view, the say-hi button shows for a user card and, after layout,
        // is bound to it, as is the loading view's landing spot.
        if (position == 0) {
            sayHiView.visibility = if (adapter.getModel(0) is NearbyCellItem) View.VISIBLE else View.GONE
            recycleView.post(DistanceGuideRunnable(this))
        }
    }

    /** Shows the swipe guide once the badge has turned in and loading is over, once a fragment. */
    fun showSwipeGuide() {
        if (!mSwipeGuideIsEnable || loading || guideShown) {
            return
        }
        guideShown = true
        if (UserPreferences.getGlobalBoolean(KEY_SWIPE_GUIDE, false) || adapter.itemCount < 2) {
            return
        }
        UserPreferences.putGlobalBoolean(KEY_SWIPE_GUIDE, true)
        // Lifts the list and lets it fall back, so the next card shows below the first.
        val lift = ObjectAnimator.ofFloat(recycleView, "translationY", 0f, -DisplayUtils.dp(120f).toFloat(), 0f)
        lift.duration = 1200L
        lift.start()
    }

    private fun showPermissionDialog() {
        val activity = activity ?: return
        val dialog = CommonDialog.newInstance()
        dialog.titleText = DisplayUtils.getString(R.string.word_tip)
        dialog.contentText = DisplayUtils.getString(R.string.location_permission_desc)
        dialog.cancelText = DisplayUtils.getString(R.string.word_cancel)
        dialog.confirmText = DisplayUtils.getString(R.string.word_publish_feed_location_need_go)
        dialog.confirmListener = CommonDialog.ActionListener { loadNearby(true, true) }
        // Cancelling loads without location, which shows the permission card.
        dialog.cancelListener = NearbyRefreshListener(this)
        dialog.cancelOnTouchOutsideFlag = false
        dialog.cancelOnTouchOutside = false
        dialog.showSafely(activity.supportFragmentManager, "")
    }

    private fun hideLoading() {
        loading = false
        if (nearbyPeopleLoadingView.visibility == View.VISIBLE && nearbyPeopleLoadingView.endListener == null) {
            nearbyPeopleLoadingView.hideView(true)
        }
    }

    /** Turns the first card's distance badge in after the loading view landed on it. */
    private fun animateRotateViews(distance: View, distanceBg: View, circle: View?) {
        distance.visibility = View.VISIBLE
        distanceBg.visibility = View.VISIBLE
        val set = LogHelper.createAnimatorSet(500)
        set.play(ObjectAnimator.ofFloat(distance, "rotationY", 90f, 0f))
                .with(ObjectAnimator.ofFloat(distanceBg, "rotationY", 90f, 0f))
        set.addListener(AnimationEndListener(this))
        if (circle != null) {
            set.addListener(NearbyAnimatorEndListener(this, distance, distanceBg, circle))
        }
        set.start()
    }

    /** One beat of the badge's pulse; the end listener starts the next while the card is shown. */
    private fun animateViews(distance: View, distanceBg: View, circle: View) {
        if (!isResumed || !circle.isAttachedToWindow) {
            return
        }
        val set = LogHelper.createAnimatorSet(1200)
        set.play(ObjectAnimator.ofFloat(circle, "scaleX", 1f, 1.2f, 1f))
                .with(ObjectAnimator.ofFloat(circle, "scaleY", 1f, 1.2f, 1f))
                .with(ObjectAnimator.ofFloat(distance, "alpha", 1f, 0.6f, 1f))
                .with(ObjectAnimator.ofFloat(distanceBg, "alpha", 1f, 0.6f, 1f))
        set.addListener(NearbyAnimatorEndListener(this, distance, distanceBg, circle))
        set.start()
    }

    /** The Nearby tab shows its refresh icon while a card past the first is in view. */
    private fun checkRefreshCount(position: Int) {
        val show = position > 0
        if (show != showRefresh) {
            showRefresh = show
            EventBus.getDefault().post(NearbyRefreshIconEvent(show))
        }
    }

    companion object {
        private const val REQUEST_CODE_LOCATION = 1001
        private const val KEY_SWIPE_GUIDE = "nearby_guide_swipe"

        fun getAdapter(fragment: NearbyFragment): FeedAdapter = fragment.adapter
        fun getChannelKey(fragment: NearbyFragment): String = fragment.channelKey
        fun getSayHiView(fragment: NearbyFragment): SayHiView = fragment.sayHiView
        fun getRecycleView(fragment: NearbyFragment): LoadMoreRecyclerView = fragment.recycleView
        fun getNearbyPeopleLoadingView(fragment: NearbyFragment): NearbyPeopleLoadingView = fragment.nearbyPeopleLoadingView
        fun getViewModel(fragment: NearbyFragment): CementViewModel = fragment.viewModel
        fun isLoading(fragment: NearbyFragment): Boolean = fragment.loading
        fun setLoading(fragment: NearbyFragment, loading: Boolean) {
            fragment.loading = loading
        }
        fun setLoaded(fragment: NearbyFragment, loaded: Boolean) {
            fragment.loaded = loaded
        }
        fun hideLoading(fragment: NearbyFragment) = fragment.hideLoading()
        fun showSwipeGuide(fragment: NearbyFragment) = fragment.showSwipeGuide()
        fun showPermissionDialog(fragment: NearbyFragment) = fragment.showPermissionDialog()
        fun getPosition(fragment: NearbyFragment): Int = fragment.position
        fun setPosition(fragment: NearbyFragment, position: Int) {
            fragment.position = position
        }
        fun getScrollOffset(fragment: NearbyFragment): Int = fragment.scrollOffset
        fun setScrollOffset(fragment: NearbyFragment, offset: Int) {
            fragment.scrollOffset = offset
        }
        fun isGuideShown(fragment: NearbyFragment): Boolean = fragment.guideShown
        fun isScrolling(fragment: NearbyFragment): Boolean = fragment.scrolling
        fun setScrolling(fragment: NearbyFragment, scrolling: Boolean) {
            fragment.scrolling = scrolling
        }

        /** A card change by the user: the swipe is known, so its guide is not needed any more. */
        fun onCardScrolled(fragment: NearbyFragment) {
            UserPreferences.putGlobalBoolean(KEY_SWIPE_GUIDE, true)
        }

        fun checkRefreshCountFrom(fragment: NearbyFragment, position: Int) = fragment.checkRefreshCount(position)

        /** The loading view is landing: the main screen reloads its counts. */
        fun refreshMainActivityFrom(fragment: NearbyFragment) {
            (fragment.activity as? MainActivity)?.refreshMainViewModel()
        }

        fun animateRotateViews(fragment: NearbyFragment, distance: View, distanceBg: View, circle: View?) =
                fragment.animateRotateViews(distance, distanceBg, circle)

        fun animateViews(fragment: NearbyFragment, distance: View, distanceBg: View, circle: View) =
                fragment.animateViews(distance, distanceBg, circle)
    }
}
