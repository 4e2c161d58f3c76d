/*
 * Shows the moments feed as a list fragment backed by a FeedViewModel, and loads only once
 * fine-location permission is granted, otherwise showing a prompt dialog whose buttons hand off to
 * callback objects. initViews wires everything up: the empty-state item, the channel key given to
 * the view model, click listeners, the scroll-range listener for exposure logging, the video
 * scroll helper, and the EventBus registration that onDestroyView undoes. EventBus handlers then
 * run on the main thread and edit adapter.models in place, removing, inserting or re-binding feed
 * items. onModelsLoaded appends an empty-state row when a refresh yields only one non-feed model,
 * and the visibility callbacks log page views and per-row exposure to Firebase analytics.
 */
package app.explore.nearby

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import e.n.c.cement.viewmodel.CementViewModel
import app.chat.event.MomentDeletedEvent
import app.chat.event.SayHiEvent
import app.chat.event.BlockSuccessEvent as UserRemovedEvent
import app.chat.item.EmptyStateModel
import app.core.kit.config.LogConfig
import app.config2.DebugFlags
import app.data.model.RelationState
import app.feed.action.FeedItemActions
import app.feed.action.applyLikeChange
import app.feed.action.updateFeedData
import app.feed.action.FeedVideoHelper
import app.feed.action.FeedVideoScrollHelper
import app.feed.cell.BaseFeedItem
import app.feed.cell.FlashFeedItem
import app.feed.upload.createMomentAdapter
import app.feed.image.FeedMorePopup
import app.feed.upload.FeedAnalytics
import app.feed.model2.FeedDataHolder
import app.feed.model2.TextHolder
import app.feed.model2.TextToggle
import app.feed.model2.ViewStateHolder
import app.vallaria.VallaRiaStateReviser
import app.location.LocationHelper
import app.nearby.ui.LocationPermissionItem
import e.n.c.placeholder.Placeholder
import app.recycler.items.ListItem
import app.ui.dialog.BaseDialog
import app.ui.dialog.CommonDialog
import app.ui.list.ScrollPosHelper
import app.ui2.BaseListFragment
import app.user.model.UserIdHolder
import common.ui.UIUtils
import chat.im.state.FlagHolder
import com.galravan.mdlog.MDLog
import app.feed.FeedViewModel
import com.zenrodor.view.OlaaTextView
import app.context.AppContextHolder
import common.permission.PermissionRequest
import base.util.ToastUtils
import app.log.ImLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

/**
 * feed流碎片
 */
class MomentsFeedFragment : BaseListFragment() {
    /**
     * Set in initViews from the "channel_key" argument, or empty when it is missing, and copied
     * into the view model's feedType. Because it is lateinit, reading it before initViews throws.
     */
    private lateinit var channelKey: String
    /**
     * Assigned in createViewModel, which hands it to the base class. onFirstVisible, loadFeed and
     * the Placeholder handler read it, so they need that to have run first.
     */
    private lateinit var mFeedViewModel: FeedViewModel
    private var publishButton: View? = null

    private var titleView: OlaaTextView? = null

    /**
     * Passed to FeedItemActions as the item menu. Stays null when initViews runs without a context
     * or fragment manager.
     */
    private var actionDialog: FeedMorePopup? = null
    /**
     * 记录曝光
     */
    private var scrollHelper: ScrollPosHelper? = null


    /**
     * Created and attached to the recycler view in initViews. onVisible re-enables video reporting
     * only once this exists.
     */
    var exposureTracker: FeedVideoScrollHelper? = null
    /**
     * 定位权限
     */
    private var permissionRequest: PermissionRequest? = null
    //定位提示
    private var locationDialog: BaseDialog? = null


    /**
     * Runs each time the fragment becomes visible. It logs a "pv" event for page
     * "explore.moments", logs exposure for the rows now on screen, and re-enables video reporting
     * if the tracker exists.
     */
    override fun onVisible() {
        super.onVisible()
        val bundle = Bundle().apply {
            putString("page", "explore.moments")
        }
        MDLog.e("FirebaseLog", "event:pv params: $bundle", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("pv", bundle)

        val layoutManager = recycleView.layoutManager as LinearLayoutManager
        // Both positions are -1 (RecyclerView.NO_POSITION) when nothing is shown, and
        // trackVisibleItems skips negative positions.
        trackVisibleItems(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
        if (exposureTracker != null) {
            FeedVideoHelper.enableVideoReporting(adapter, recycleView, exposureTracker!!)
        }
    }

    override fun onFirstVisible() {
        // Loads only when the cached feed has expired, so a fresh cache is shown as it is on first
        // display.
        if (mFeedViewModel.isCacheExpired()) {
            loadFeed(true)
        }
    }

    override fun onDestroyLazy() {
        if (DebugFlags.enabled) {
            refreshData()
        }
    }

    override fun onHidden() {
        loadFeed(true)
    }

    override fun getDividerSize(): Int {
        return Color.parseColor("#14000000")
    }

    override fun getDividerPadding(): Int {
        return UIUtils.dp2px(0.5f)
    }

    override fun getDividerColor(): Int {
        return UIUtils.dp2px(18f)
    }

    /**
     * Adds a binder for the location-permission row on top of the base binders.
     */
    override fun registerBinders() {
        super.registerBinders()
        adapter.register(ButtonItemBinder(LocationPermissionItem.LocationPermissionViewHolder::class.java))
    }

    override fun hasRefreshLayout(): Boolean {
        return true
    }

    override fun hasDivider(): Boolean {
        return false
    }

    override fun createViewModel(): CementViewModel {
        // Scoped to this fragment, so the model survives configuration changes but not the
        // fragment's final removal.
        mFeedViewModel = ViewModelProviders.of(this).get(FeedViewModel::class.java)
        return mFeedViewModel
    }

    fun onNoMoreData() {
        ToastUtils.show(R.string.common_no_more, false)
    }

    override fun refreshData() {
        loadFeed(true)
    }

    fun scrollToTopAndRefresh() {
        recycleView.scrollToPosition(0)
        loadFeed(true)
    }

    /**
     * Every load is gated on fine-location permission. When it is granted, the refresh flag goes
     * straight to setLoading. Without it, or without a context, a prompt dialog is shown instead
     * and nothing loads.
     */
    fun loadFeed(refresh: Boolean) {
        val context = context

        // A null context means the fragment is detached. It falls into the dialog branch, which
        // then does nothing because activity is also null.
        if (context != null
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            mFeedViewModel.setLoading(refresh)
        } else {
            // Dismisses any earlier prompt so that repeated loads don't stack dialogs.
            locationDialog?.dismissSafely()
            activity?.let { activity ->
                val dialog = CommonDialog.newInstance()
                dialog.titleText = UIUtils.getString(R.string.word_tip)
                dialog.contentText = UIUtils.getString(R.string.feed_list_location_permission)
                dialog.cancelText = UIUtils.getString(R.string.word_cancel)
                dialog.confirmText = UIUtils.getString(R.string.word_publish_feed_location_need_go)
                // Both callbacks get this fragment and the same refresh flag the load was asked
                // for.
                dialog.confirmListener = FlagCallback(this, refresh)
                dialog.cancelListener = RefreshCallback(this, refresh)
                // Outside touches are turned off, so the prompt closes only through one of its two
                // buttons.
                dialog.cancelOnTouchOutsideFlag = false
                dialog.cancelOnTouchOutside = false
                dialog.showSafely(activity.supportFragmentManager, "")
                locationDialog = dialog
            }
        }
    }

    override fun releaseBinding() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initViews. Without it, the next view creation would
        // register this fragment again, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads only when the event names the logged-in user and a location is already known. Events
     * for other users are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserIdHolder) {
        val userId = event.userId
        if (userId == AccountManager.getInstance().userId) {
            if (LocationHelper.getInstance().hasLocation()) {
                viewModel.setLoading(true)
            }
        }
    }

    /**
     * Every result goes to permissionCallback first. Only code 1001, the code
     * requestLocationPermission starts with, then goes to the stored request and posts a
     * FlagHolder with flag true, whether or not access was granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionCallback?.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1001) {
            permissionRequest?.handleResult(requestCode, permissions, grantResults)

            val flagHolder = FlagHolder()
            flagHolder.flag = true
            EventBus.getDefault().post(flagHolder)
        }
    }

    /**
     * Starts a refresh load only when the adapter's model list is empty.
     */
    fun loadIfEmpty() {
        if (adapter.models.isEmpty()) {
            loadFeed(true)
        }
    }

    /**
     * Resets the video states of the adapter's items whenever the fragment is paused.
     */
    override fun markPaused() {
        super.markPaused()
        //暂停
        FeedVideoHelper.resetVideoStates(adapter)
    }

    override fun initViews(contentView: View?) {
        super.initViews(contentView)
        // A null content view throws here, so the base class must always pass one.
        val view = contentView!!
        publishButton = view.findViewById(R.id.iv_publish_feed)
        titleView = view.findViewById(R.id.moments_title)

        // A null config and a null flag both hide the title; only an explicit true shows it.
        val showMomentTab = LogConfig.config?.isShowMomentTab
        if (showMomentTab != null && showMomentTab) {
            titleView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
        }

        recycleView.visibleThreshold = 4
        //当暂时没有feed流的时候，展示一个空的item

        val emptyModel = EmptyStateModel(
            AppContextHolder.context.getString(R.string.feed_fragment_empty)
        )
        emptyModel.iconRes = R.drawable.ic_feed_fragment_empty

        // A new model is built on every call, so the identity check always passes. Any previous
        // empty item is removed before this one is installed.
        val oldEmptyItem = adapter.emptyItem
        if (oldEmptyItem !== emptyModel) {
            if (oldEmptyItem != null) {
                adapter.removeItem(oldEmptyItem)
            }
            adapter.emptyItem = emptyModel
        }
        val arguments = arguments
        // Missing arguments and a missing key both give an empty channel key.
        val channelKey = arguments?.getString("channel_key", "") ?: ""
        this.channelKey = channelKey
        val isDefaultChannel = arguments?.getBoolean("is_default", false)
        (viewModel as FeedViewModel).feedType = channelKey

        if (publishButton != null) {
            publishButton!!.setOnClickListener(PublishAlbumClickListener(this))
        }

        if (titleView != null) {
            titleView!!.setOnClickListener(ReloadClickListener(this))
        }

        // Observes queueCount with the view's lifecycle, so the observer is dropped when the view
        // is destroyed.
        VallaRiaStateReviser.getInstance().queueCount.observe(viewLifecycleOwner, CountObserver(this))

        val context = context
        val fm = fragmentManager
        actionDialog = if (context == null || fm == null) null else FeedMorePopup(context, fm)

        // register
        EventBus.getDefault().register(this)
        val listener = ItemShowListener(this)
        // ItemShowListener receives visible-range changes once the helper is attached to the
        // recycler view on the next line.
        scrollHelper = ScrollPosHelper(listener)
        scrollHelper?.attachRangeListener(recycleView)
        exposureTracker = FeedVideoScrollHelper()
        exposureTracker?.attachTo(recycleView, adapter, false)

        // activity and actionDialog may both be null at this point.
        FeedItemActions.registerDelegates(
            adapter,
            activity,
            menu = actionDialog
        )
    }

    /**
     * Asks for fine location under request code 1001, the code onRequestPermissionsResult matches
     * on. The granted, denied and never-ask outcomes each go to a separate task object holding
     * this fragment, and only the granted one also gets the refresh flag.
     */
    fun requestLocationPermission(refresh: Boolean) {
        val request = PermissionRequest(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        request.onGranted = ToggleTask(this, refresh)
        request.onDenied = StringTask(this)
        request.onNeverAsk = RefreshTask(this)
        request.start(1001)
        permissionRequest = request
    }

    /**
     * Changes the relation of every feed item whose author matches the event's user: type 1 sets
     * GREET, type 2 sets CHAT, and any other type keeps the relation but still re-binds the item.
     * Matches are collected first and updated after the scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SayHiEvent) {
        val refreshList = ArrayList<BaseFeedItem>()
        for (item in adapter.models) {
            if (item is BaseFeedItem) {
                val author = item.feedData.author
                if (author != null && author.userId == event.userId) {
                    if (event.type == 1) {
                        author.relation = RelationState.GREET
                    } else if (event.type == 2) {
                        author.relation = RelationState.CHAT
                    }
                    refreshList.add(item)
                }
            }
        }
        for (item in refreshList) {
            adapter.updateItem(item)
        }
    }

    /**
     * Removes every feed item written by the event's user. TextUtils.equals treats two nulls as
     * equal, so a null userId also removes items whose author or author id is null. Items are
     * collected before any removal so that the scan over adapter.models finishes first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserRemovedEvent) {
        //删除动态
        val userId = event.userId
        val models = adapter.models
        val arrayList = ArrayList<BaseFeedItem>()
        for (model in models) {
            if (model is BaseFeedItem) {
                val author = model.feedData.author
                if (TextUtils.equals(userId, author?.userId)) {
                    arrayList.add(model)
                }
            }
        }
        for (baseFeedItem in arrayList) {
            adapter.removeItem(baseFeedItem)
        }
    }

    /**
     * Logs one exposure event per row in startPos..endPos, both ends included. Feed items log
     * "moments_feed" with their attributes and flash items log "show". The two checks are
     * independent. With 10 models, 2..4 logs three rows, while 2..10 logs nothing because the
     * range is skipped, not clipped.
     */
    fun trackVisibleItems(startPos: Int, endPos: Int) {
        if (startPos >= 0 && endPos >= 0) {
            val items = adapter.models
            if (startPos >= 0 && startPos < items.size && endPos >= 0 && endPos < items.size
                && startPos <= endPos
            ) {
                for (i in startPos..endPos) {
                    val item = adapter.models[i]
                    if (item is BaseFeedItem) {
                        val feed = item.feedData
                        val bundle = Bundle()
                        FeedAnalytics.putFeedAttributes(feed, bundle)
                        MDLog.e("FirebaseLog", "event:moments_feed params: $bundle", null)
                        AnalyticsTracker.firebaseAnalytics?.logEvent("moments_feed", bundle)
                    }
                    if (item is FlashFeedItem) {
                        val params = Bundle().apply {
                            putString("page", "explore.moments")
                            putString("action", "vallaria.matching")
                        }
                        MDLog.e("FirebaseLog", "event:show params: $params", null)
                        AnalyticsTracker.firebaseAnalytics?.logEvent("show", params)
                    }
                }
            }
        }
    }

    /**
     * Acts only on type "MOMENT". When several feed items share the momentId, the last one wins.
     * The adapter is refreshed only when a match was found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MomentDeletedEvent) {
        //删除动态
        var deleteAdapter: BaseFeedItem? = null
        if (event.type == "MOMENT") {
            val models = adapter.models
            for (model in models) {
                if (model is BaseFeedItem) {
                    val moment = model.feedData
                    if (moment.momentId == event.momentId) {
                        deleteAdapter = model
                    }
                }
            }
            if (deleteAdapter != null) {
                if (adapter.models.remove(deleteAdapter)) {
                    adapter.removeItem(deleteAdapter)
                }
                adapter.refresh()
            }
        }
    }

    /**
     * A refresh that yields exactly one model, neither a feed item nor the permission row, counts
     * as empty, and an empty-state item is appended after it.
     */
    override fun onModelsLoaded(isRefresh: Boolean, cementModels: List<ListItem<*>>) {
        if (isRefresh && cementModels.size == 1 && cementModels[0] !is BaseFeedItem) {
            if (cementModels[0] !is LocationPermissionItem) {
                val emptyModel = EmptyStateModel(
                    AppContextHolder.context.getString(R.string.feed_fragment_empty)
                )
                emptyModel.iconRes = R.drawable.ic_feed_fragment_empty

                // Example: a 1000px recycler at 3x density, where 160dp is 480px, gives the item a
                // height of 520. At 480px or less, the model keeps its default height.
                if (recycleView.height - UIUtils.dp2px(160f) > 0) {
                    emptyModel.height = recycleView.height - UIUtils.dp2px(160f)
                }
                val items = adapter.models
                val index = items.size
                items.add(emptyModel)
                adapter.notifyItemInserted(index)
            }
        }

        // Posted so that it runs after the current layout pass, and only while the fragment is
        // resumed.
        if (isResumed) {
            recycleView.post(ScrollRunnable(this, isRefresh))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FeedDataHolder) {
        updateFeedData(adapter, event)
    }

    /**
     * Treats the event text as a moment id and removes the last matching feed item, as the
     * MomentDeletedEvent handler does but with no type check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextHolder) {
        var deleteAdapter: BaseFeedItem? = null
        val items = adapter.models
        for (item in items) {
            if (item is BaseFeedItem) {
                val moment = item.feedData
                if (moment.momentId == event.text) {
                    deleteAdapter = item
                }
            }
        }
        if (deleteAdapter != null) {
            if (adapter.models.remove(deleteAdapter)) {
                adapter.removeItem(deleteAdapter)
            }
            adapter.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextToggle) {
        applyLikeChange(adapter, event)
    }

    /**
     * Always dismisses the location prompt. It then reloads unless the fragment is resumed and the
     * view model reports no more data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Placeholder) {
        locationDialog?.dismissSafely()
        if (!isResumed || mFeedViewModel.hasMore) {
            viewModel.setLoading(true)
        }
    }

    /**
     * Failures while logging are caught and written to logcat, so they never stop the insertion
     * below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ViewStateHolder) {
        val message = "PushFeedEvent:${event.viewState}"
        try {
            ImLogger.log(
                "FeedFragment",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                message
            )
        } catch (throwable: Exception) {
            Log.e("FeedFragment", "logi:${throwable.message}")
        }
        // Builds the pushed moment with 0.0 and STRANGER, then inserts it before the first feed
        // item so that leading non-feed rows stay on top. A trailing empty-state item is dropped
        // first.
        val moment = event.viewState
        if (moment != null) {
            val data = createMomentAdapter(moment, 0.0, RelationState.STRANGER)
            val items = adapter.models
            val insertIndex = items.size
            // An empty list takes the item at index 0 directly.
            if (insertIndex == 0) {
                adapter.models.add(0, data)
                adapter.refresh()
            } else if (items.size >= 1) {
                val lastItem = items[items.size - 1]
                if (lastItem is EmptyStateModel) {
                    items.removeAt(items.size - 1)
                }
                var index = 0
                // Example: [permission row, feed A, feed B] gives index 1. With no feed items,
                // index ends at the list size, so the item goes last.
                for (model in items) {
                    if (model is BaseFeedItem) {
                        break
                    } else {
                        index++
                    }
                }
                adapter.models.add(index, data)
                adapter.refresh()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.feed_fragment
    }
}
