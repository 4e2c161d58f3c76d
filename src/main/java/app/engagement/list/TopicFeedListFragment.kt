/*
 * Shows a refreshable list of feed items for one topic, loaded through a FeedViewModel that
 * receives the topic id, from value and uid given to newInstance; these three values are kept
 * across recreation in the saved-instance bundle. Each refresh checks for a known location. The
 * topic loads either way, and without a location a dialog offers to request ACCESS_FINE_LOCATION,
 * whose grant reloads and whose refusal shows a tip. While its view exists the fragment listens on
 * EventBus and patches the list when moments are deleted, authors are greeted, or feed data and
 * likes change. Visible feed items are logged as analytics "show" events on resume.
 */
package app.engagement.list

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.event.MomentDeletedEvent
import app.chat.event.SayHiEvent
import app.chat.item.EmptyStateModel
import app.data.model.RelationState
import app.feed.upload.FeedAnalytics
import app.feed.action.applyLikeChange
import app.feed.action.updateFeedData
import app.feed.action.FeedItemActions
import app.feed.action.FeedVideoHelper
import app.feed.action.FeedVideoScrollHelper
import app.feed.cell.BaseFeedItem
import app.feed.model2.FeedDataHolder
import app.feed.model2.TextHolder
import app.feed.model2.TextToggle
import app.feed.model2.ViewStateHolder
import app.feed.list.FeedViewModel
import app.feed.image.FeedMorePopup
import app.nearby.ui.LocationPermissionItem
import app.ui.list.ScrollPosHelper
import app.analytics.AnalyticsTracker
import app.location.LocationHelper
import app.recycler.items.ListItem
import app.ui2.BaseListFragment
import e.n.c.cement.viewmodel.CementViewModel
import app.ui.dialog.CommonDialog
import com.galravan.mdlog.MDLog
import app.util.StringUtils
import app.context.AppContextHolder
import common.permission.PermissionRequest
import app.base.kit.callback.StringCallback
import app.base.kit.callback.VoidCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import common.util.DisplayUtils

class TopicFeedListFragment : BaseListFragment() {

    /**
     * Created in onViewCreated with an ItemShowListener for this fragment and attached to the
     * recycler view as a range listener.
     */
    private var loadMoreController: ScrollPosHelper? = null

    /**
     * Attached to the recycler view and adapter in onViewCreated, then passed to FeedVideoHelper
     * on every resume.
     */
    var exposureTracker: FeedVideoScrollHelper? = null

    /**
     * Stays null when the fragment has no context or fragment manager at view creation, and is
     * then passed to FeedItemActions as a null menu.
     */
    private var dialogHelper: FeedMorePopup? = null

    /**
     * Assigned in createViewModel; the other methods reach it through safe calls, so they do
     * nothing before it exists.
     */
    var feedViewModel:FeedViewModel? = null

    fun setFrom(from: String) {
        this.from = from
    }

    /**
     * Handed to the view model as its nextCursor.
     */
    private var from = ""

    fun setTopicId(topicId: String?) {
        this.topicId = topicId
    }

    private var topicId: String? = null

    private var emptyModel: EmptyStateModel? = null

    fun setUid(userId: String) {
        uid = userId
    }

    private var uid = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_feed_list
    }

    override fun hasDivider(): Boolean {
        return false
    }

    override fun hasRefreshLayout(): Boolean {
        return true
    }

    override fun registerBinders() {
        super.registerBinders()
        adapter!!.register(ButtonClickBinding(LocationPermissionItem.LocationPermissionViewHolder::class.java))
    }

    /**
     * Copies the current topicId, from and uid into the view model. A value set through the
     * setters after this call does not reach the view model.
     */
    override fun createViewModel(): CementViewModel {
        feedViewModel = ViewModelProviders.of(this).get(FeedViewModel::class.java).apply {
            topicId = this@TopicFeedListFragment.topicId
            nextCursor = this@TopicFeedListFragment.from
            extraParams = this@TopicFeedListFragment.uid
        }
        return feedViewModel!!
    }

    /**
     * Restores the three values before super.onCreate so any setup it starts sees them instead of
     * the defaults. A missing or null key keeps the value the field already holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            topicId = it.getString(KEY_TOPIC_ID) ?: topicId
            from = it.getString(KEY_FROM) ?: from
            uid = it.getString(KEY_UID) ?: uid
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TOPIC_ID, topicId)
        outState.putString(KEY_FROM, from)
        outState.putString(KEY_UID, uid)
    }

    /**
     * Both refreshData and onRefresh use an empty topic id when none was set.
     */
    override fun refreshData() {
        checkLocationAndLoad(topicId?:"")
    }

    /**
     * Pairs with the register call in onViewCreated, so events are only handled while the view and
     * adapter exist.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for this fragment's location request code are forwarded to the pending
        // PermissionRequest.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onPause() {
        super.onPause()
        FeedVideoHelper.resetVideoStates(adapter!!)
    }

    override fun onResume() {
        super.onResume()
        feedViewModel?.refreshTopic()
        // Requires the recycler view to use a LinearLayoutManager; any other layout manager makes
        // this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        reportVisibleItems(start, end)
        FeedVideoHelper.enableVideoReporting(adapter!!, recyclerView, exposureTracker)
    }

    override fun onRefresh() {
        checkLocationAndLoad(topicId?:"")
    }

    /**
     * Kept so onRequestPermissionsResult can forward the system's answer to the request that
     * asked.
     */
    private var permissionRequest: PermissionRequest? = null

    /**
     * If permission is granted, the flow reloads through checkLocationAndLoad. A denial or a
     * never-ask answer leaves the list as loaded and shows the permission tip instead.
     */
    fun requestLocationPermission(topicId: String) {
        val request = PermissionRequest(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        request.onGranted = object : VoidCallback() { override fun call() {
            checkLocationAndLoad(topicId)
        } }
        request.onDenied = object : StringCallback() { override fun call(s: String?) {
            feedViewModel?.showLocationPermissionTip()
        } }
        request.onNeverAsk = object : VoidCallback() { override fun call() {
            feedViewModel?.showLocationPermissionTip()
        } }
        request.request(REQUEST_CODE_LOCATION_PERMISSION)
        permissionRequest = request
    }

    /**
     * The topic is always loaded, with the flag telling the view model whether a location is
     * known. Without a location, the dialog also appears, unless the fragment is detached.
     * Confirming checks the location service before the permission request, so a granted
     * permission calls this method again and loads a second time.
     */
    fun checkLocationAndLoad(topicId: String) {
        val hasLocation = LocationHelper.getInstance().hasLocation()
        if (hasLocation) {
            feedViewModel?.loadTopicData(topicId, true)
        } else {
            feedViewModel?.loadTopicData(topicId, false)
            val activity = activity
            if (activity != null) {
                val dialog = CommonDialog.newInstance().apply {
                    titleText = DisplayUtils.getString(R.string.word_tip)
                    contentText = DisplayUtils.getString(R.string.feed_list_location_permission)
                    cancelText = DisplayUtils.getString(R.string.word_cancel)
                    confirmText = DisplayUtils.getString(R.string.word_publish_feed_location_need_go)
                    confirmListener = CommonDialog.ActionListener {
                        LocationHelper.getInstance().checkLocationService(activity) {
                            requestLocationPermission(topicId)
                        }
                    }
                    cancelListener = CommonDialog.ActionListener {
                        feedViewModel?.showLocationPermissionTip()
                    }
                    // Both flags are cleared so the dialog can only be closed through its buttons,
                    // each of which has a listener.
                    cancelOnTouchOutsideFlag = false
                    cancelOnTouchOutside = false
                }
                dialog.showSafely(activity.supportFragmentManager, "")
            }
        }
    }

    /**
     * The empty-state model is added before any data arrives. EventBus registration here matches
     * the unregister in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val string = AppContextHolder.context.getString(R.string.tip_page_empty)
        emptyModel = EmptyStateModel(string).apply {
            iconRes = R.drawable.ic_empty_view
        }
        recyclerView.setVisibleThreshold(4)
        val emptyItem = emptyModel!!
        adapter!!.addModel(emptyItem)
        EventBus.getDefault().register(this)
        loadMoreController = ScrollPosHelper(ItemShowListener(this))
        loadMoreController?.attachRangeListener(recyclerView)
        dialogHelper = this@TopicFeedListFragment.context?.let {
            this@TopicFeedListFragment.fragmentManager?.let { fragmentManager ->
                FeedMorePopup(it, fragmentManager)
            }
        }
        exposureTracker = FeedVideoScrollHelper()
        exposureTracker?.attachTo(recyclerView, adapter!!, false)
        FeedItemActions.registerDelegates(adapter!!, activity, menu = dialogHelper)
    }

    /**
     * Finds the feed whose momentId equals the event text. Because the loop does not stop, the
     * last match wins. It then removes that feed, marks the view model as having more data, and
     * logs a "feed.empty" show event, adding the topic name only when it is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextHolder) {
        var feed: BaseFeedItem? = null
        for (model in adapter!!.models) {
            if (model is BaseFeedItem) {
                if (model.feedData.momentId == event.text) {
                    feed = model
                }
            }
        }
        feed?.run {
            if (adapter!!.items.remove(this)) {
                adapter!!.notifyModelRemoved(this)
            }
            adapter!!.refresh()
            feedViewModel?.hasMore = true

            val topic = feedViewModel?.topicSource
            val params = Bundle().apply {
                putString("page", "topic.detail")
                putString("action", "feed.empty")
            }
            val topicName = topic?.name
            if (!StringUtils.isEmpty(topicName)) {
                params.putString("tpc_name", topicName)
            }
            MDLog.e("FirebaseLog", "event:${"show"} params: $params", null)
            AnalyticsTracker.analytics?.logEvent("show", params)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ViewStateHolder) {
        viewModel.setLoading(true)
    }

    /**
     * Updates the relation of every feed by the event's user: type 1 sets GREET, type 2 sets CHAT,
     * and any other type leaves it unchanged. Each such feed is removed either way, but only when
     * it has an author. Removals run after the loop so the models list is not altered while it is
     * being walked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SayHiEvent) {
        val feedsTobeRemoved = mutableListOf<BaseFeedItem>()
        adapter!!.models.forEach { model ->
            if (model is BaseFeedItem) {
                if (model.feedData.author?.userId == event.userId) {
                    model.feedData.author?.run {
                        when (event.type) {
                            1 -> {
                                this.relation = RelationState.GREET
                            }
                            2 -> {
                                this.relation = RelationState.CHAT
                            }
                        }
                        feedsTobeRemoved.add(model)
                    }
                }
            }
        }
        feedsTobeRemoved.forEach { cardToBeRemoved ->
            adapter!!.removeItem(cardToBeRemoved)
        }
    }

    /**
     * Only events of type "MOMENT" are handled; the last feed with a matching momentId is removed
     * and the adapter refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MomentDeletedEvent) {
        if (event.type == "MOMENT") {
            val feedList = adapter!!.models
            var model: ListItem<*>? = null
            for (item in feedList) {
                if (item is BaseFeedItem && item.feedData.momentId == event.momentId) {
                    model = item
                }
            }
            model?.let {
                if (adapter!!.items.remove(it)) {
                    adapter!!.notifyModelRemoved(it)
                }

                adapter!!.refresh()
            }
        }
    }

    override fun onModelsLoaded(hasMoreData: Boolean, models: List<ListItem<*>>) {
        // The scroll check is queued on the recycler view rather than run inside this callback.
        recyclerView.post(ScrollCheckRunnable(this,hasMoreData))
    }

    /**
     * A negative position, as when nothing is visible, or an end past the model list skips
     * reporting entirely. For example, with 5 models, start 2 and end 4 log positions 2 to 4
     * inclusive, but end 5 logs nothing.
     */
    fun reportVisibleItems(start: Int, end: Int) {
        if (start < 0 || end < 0) return
        if (start >= adapter!!.models.size || end >= adapter!!.models.size) return
        for (pos in start..end) {
            val item = adapter!!.models[pos]
            if (item is BaseFeedItem) {
                val data = item.feedData
                val params = Bundle().apply {
                    putString("page", "topic.detail")
                    putString("action", "feed.moments")
                }
                // Adds the feed's own parameters to the bundle
                FeedAnalytics.putFeedAttributes(data, params)
                MDLog.e("FirebaseLog", "event:${"show"} params: $params", null)
                AnalyticsTracker.analytics?.logEvent("show", params)
            }
        }
    }

    /**
     * Feed data changes and like toggles are applied to matching items in place by the shared feed
     * action helpers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FeedDataHolder) {
        updateFeedData(adapter!!, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextToggle) {
        applyLikeChange(adapter!!, event)
    }

    companion object {
        /**
         * The code is also compared in onRequestPermissionsResult, so it must match the value
         * passed to request.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSION = 1001
        private const val KEY_TOPIC_ID = "topic_feed_topic_id"
        private const val KEY_FROM = "topic_feed_from"
        private const val KEY_UID = "topic_feed_uid"

        /**
         * Values are set through setters rather than arguments, so after recreation they come back
         * only through onSaveInstanceState and onCreate.
         */
        @JvmStatic
        fun newInstance(topicId: String?, from: String, uid: String): TopicFeedListFragment {
            return TopicFeedListFragment().apply {
                setTopicId(topicId)
                setFrom(from)
                setUid(uid)
            }
        }
    }
}
