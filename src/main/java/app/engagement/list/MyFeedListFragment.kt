/*
 * Shows one user's feed posts in a list backed by MyFeedViewModel. createViewModel reads the
 * fragment arguments into the view model and the uid field. onViewCreated then uses that uid to
 * set up either the own-profile publish header or the other-profile user lookup. After that it
 * registers with EventBus, and it attaches the impression tracker and the video exposure helper to
 * the RecyclerView. EventBus handlers edit adapter models in place or trigger refreshes.
 * reportVisibleItems sends one analytics "show" event per visible feed item, and its page value
 * depends on whether the profile is the current user's.
 */
package app.engagement.list

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.chat.event.SayHiEvent
import app.chat.item.EmptyStateModel
import app.chat.item.SayHiItem
import app.data.model.ChatEntrySource
import app.data.model.RelationState
import app.feed.action.FeedItemActions
import app.feed.action.applyLikeChange
import app.feed.action.updateFeedData
import app.feed.action.FeedVideoHelper
import app.feed.action.FeedVideoScrollHelper
import app.feed.cell.BaseFeedItem
import app.feed.image.FeedMorePopup
import app.feed.list.MyFeedViewModel
import app.feed.model.FeedMoment as FeedData
import app.feed.model2.FeedDataHolder
import app.feed.model2.NoopMarker
import app.feed.model2.PageVisibleMarker
import app.feed.model2.TextHolder
import app.feed.model2.TextToggle
import app.feed.model2.ValueSetter
import app.feed.model2.ViewStateHolder
import app.feed.upload.FeedAnalytics
import app.log.ImLogger
import app.util.LogHelper
import pay.model.PayOrderInfo
import app.profile.edit.ProfileEditViewModel
import app.recycler.items.ListItem
import app.ui.list.ScrollPosHelper
import app.ui2.BaseListFragment
import e.n.c.cement.viewmodel.CementViewModel
import app.user.model.UserConstants
import app.user.model.UserIdHolder
import app.user.model.UserSummary
import c.A.N
import com.galravan.mdlog.MDLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrodor.colombo.feed.view.PublishFeedStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class MyFeedListFragment : BaseListFragment() {
    /**
     * Set in createViewModel from the "uid" argument; compared with the signed-in account id to
     * tell the own profile from someone else's.
     */
    private var uid: String? = null
    private var myFeedViewModel: MyFeedViewModel? = null
    var publishState: EmptyStateModel? = null
    /**
     * Read from the "show_push" argument; decides whether publishView is visible.
     */
    private var showPush: Boolean = false
    private var publishView: View? = null
    private var impressionTracker: ScrollPosHelper? = null
    var exposureHelper: FeedVideoScrollHelper? = null
    private var pagerAdapter: FeedMorePopup? = null

    override fun getDividerColor(): Int {
        return N.a(0.5f)
    }

    override fun getDividerPadding(): Int {
        return N.a(18.0f)
    }

    override fun registerBinders() {
        super.registerBinders()

        // Called after super so the base binders stay registered and the publish binder is added
        // alongside them.
        adapter.registerBinder(PublishAlbumItemBinder(this, SayHiItem.ClickHolder::class.java))
    }

    override fun createViewModel(): CementViewModel {
        myFeedViewModel = ViewModelProviders.of(this).get(MyFeedViewModel::class.java)

        // Because of the "" default, uid is "" when the key is missing but arguments exist, and
        // null only when there are no arguments at all.
        uid = arguments?.getString("uid", "")
        showPush = arguments?.getBoolean("show_push", false) ?: false
        // The footer flag becomes the view model's initial hasMore, and "from" becomes its
        // statusText, defaulting to "".
        myFeedViewModel?.hasMore = arguments?.getBoolean("show_footer", false) ?: false
        myFeedViewModel?.uid = uid
        myFeedViewModel?.statusText = arguments?.getString("from", "") ?: ""
        // myFeedViewModel was assigned from ViewModelProviders at the top of this method, so the
        // assertion holds.
        return myFeedViewModel!!
    }

    fun isSelfProfile(): Boolean {
        // Checks the account on every call, so a null or "" uid never matches a signed-in user id.
        return uid == AccountManager.getInstance().userId
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated; greenrobot EventBus rejects registering a
        // subscriber that is already registered, so each recreated view needs this unregister
        // first.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(info: UserIdHolder) {
        // TextUtils.equals also treats two nulls as equal, so a null userId matches a null uid.
        if (TextUtils.equals(info.userId, uid)) viewModel.setLoading(true)
    }

    override fun onRefresh() {
        myFeedViewModel?.refresh(true)
    }

    override fun markPaused() {
        super.markPaused()
        FeedVideoHelper.resetVideoStates(adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        publishView = requireView().findViewById(R.id.feed_publish_ig)

        val isSelf = isSelfProfile()

        if (isSelf) {
            val currentPublishState = SayHiItem()
            // Replace the adapter's header with the publish-state item
            val feedAdapter = adapter
            // The current empty item is taken out of the adapter before the new SayHiItem becomes
            // the empty item.
            val header = feedAdapter.emptyItem
            if (header !== currentPublishState) {
                if (header != null) feedAdapter.removeItem(header)
                feedAdapter.emptyItem = currentPublishState
            }

            val container = requireView().findViewById<ViewGroup>(R.id.feed_publish_state_fl)
            // The publish-state view fills the container's width and wraps its height; if the
            // container is missing, nothing is added.
            container?.addView(PublishFeedStateView(requireActivity()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            // For another user's profile, their user data is loaded and observed; the observer is
            // tied to viewLifecycleOwner, so it stops when the view is destroyed.
            val details = ProfileEditViewModel()

            uid?.let { details.refreshUser(it) }
            details.currentUser.observe(viewLifecycleOwner, EmptyFeedObserver(this))

            val container = requireView().findViewById<View>(R.id.feed_publish_state_fl)
            if (container != null)
                container.visibility = View.GONE

        }

        // Registration comes after the header setup, so events arrive only once the views they
        // touch exist.
        EventBus.getDefault().register(this)

        impressionTracker = ScrollPosHelper(FeedShowListener(this))
        publishView?.visibility = if (showPush) View.VISIBLE else View.GONE
        publishView?.setOnClickListener(PublishClickListener(this))
        impressionTracker?.attachRangeListener(recyclerView)

        exposureHelper = FeedVideoScrollHelper()
        exposureHelper?.attachTo(recyclerView, adapter, isSelfProfile())


        // pagerAdapter stays null if either context or fragmentManager is null, and
        // registerDelegates is then given null; a null uid is passed as "".
        pagerAdapter = context?.let { fragmentManager?.let { manager -> FeedMorePopup(it, manager) } }
        FeedItemActions.registerDelegates(adapter, activity, uid ?: "", pagerAdapter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(payInfo: PayOrderInfo) {
        // Only a payment whose number equals the VIP entry source string triggers a forced
        // refresh.
        if (payInfo.paymentNo == ChatEntrySource.VIP.toString())
            myFeedViewModel?.refresh(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(user: UserSummary) {
        // A logging failure is caught and logged, so the video-state update below still runs.
        try {
            ImLogger.log(
                "MyFeedListFragment", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "ProfileFragmentResumeEvent"
            )
        } catch (e: Exception) {
            LogHelper.logError(e, LogHelper.builder("logi:"))
        }
        // Reacts only to the signed-in user's summary while this page is visible: verified turns
        // video reporting on, otherwise video states are reset.
        if (user.userId == AccountManager.getInstance().userId &&
                isUserVisible()) {
            if (user.verified) FeedVideoHelper.enableVideoReporting(adapter, recyclerView, exposureHelper)
            else FeedVideoHelper.resetVideoStates(adapter)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextHolder) {
        var item: ListItem<*>? = null
        // There is no break, so if several models share the moment id, the last match is the one
        // removed.
        for (model in adapter.models) {
            if (model is BaseFeedItem && model.feedData.momentId == event.text) {
                item = model
            }
        }
        if (item != null) {
            val feedAdapter = adapter
            // removeItem is called only when the item was in the items list, but the adapter is
            // refreshed either way.
            if (feedAdapter.items.remove(item)) {
                feedAdapter.removeItem(item)
            }
            feedAdapter.refresh()
            // When the last post is removed, a ValueSetter carrying uid is posted and a feed.empty
            // show event is logged, with page set to me.profile or others.profile.
            if (adapter.models.isEmpty()) {
                val messageEvent = ValueSetter()
                messageEvent.setValue(uid ?: "")
                EventBus.getDefault().post(messageEvent)
                myFeedViewModel?.emptyEventEnabled = true
                if (uid == AccountManager.getInstance().userId) {
                    val bundle = LogHelper.bundle("page", "me.profile", "action", "feed.empty")
                    MDLog.e("FirebaseLog", LogHelper.eventText("event:", "show", " params: ", bundle), null)
                    val analytics: FirebaseAnalytics? = AnalyticsTracker.analytics
                    if (analytics != null)
                        analytics.logEvent("show", bundle)

                } else {
                    val bundle = LogHelper.bundle("page", "others.profile", "action", "feed.empty")
                    LogHelper.log(LogHelper.messageWith(bundle, "item_id", uid, "event:", "show"), " params: ", bundle, "FirebaseLog", null)

                    val analytics: FirebaseAnalytics? = AnalyticsTracker.analytics
                    if (analytics != null)
                        analytics.logEvent("show", bundle)
                }
            }
        }
    }

    override fun onModelsLoaded(fromCache: Boolean, models: List<ListItem<*>>) {
        // Posting defers ShowItemsRunnable to the view's message queue, so it runs after the
        // current work; nothing happens while the page is hidden.
        if (isUserVisible()) recyclerView.post(ShowItemsRunnable(this, fromCache))
    }

    fun reportVisibleItems(first: Int, last: Int) {
        // Out-of-range input is skipped, not clamped: first -1 (no visible item) or first 3, last
        // 6 with 5 models reports nothing.
        if (first >= 0 && last >= 0 && first < adapter.models.size && last < adapter.models.size && first <= last) {
            for (position in first..last) {
                val item = adapter.models[position]
                if (item is BaseFeedItem) {
                    val data: FeedData = item.feedData
                    if (isSelfProfile()) {
                        val bundle = LogHelper.bundle("page", "me.profile", "action", "feed.moments")
                        LogHelper.log(FeedAnalytics.prefix(data, bundle, "event:", "show"), " params: ", bundle, "FirebaseLog", null)
                        val analytics: FirebaseAnalytics? = AnalyticsTracker.analytics
                        if (analytics != null)
                            analytics.logEvent("show", bundle)
                    } else {
                        val bundle = LogHelper.bundle("page", "others.profile", "action", "feed.moments")
                        LogHelper.log(FeedAnalytics.prefix(data, bundle, "event:", "show"), " params: ", bundle, "FirebaseLog", null)

                        val analytics: FirebaseAnalytics? = AnalyticsTracker.analytics
                        if (analytics != null)
                            analytics.logEvent("show", bundle)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ViewStateHolder) {
        viewModel.setLoading(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SayHiEvent) {
        // Matches are collected first and removed afterwards, so adapter.models is not changed
        // while it is being iterated.
        val toRemoval = ArrayList<ListItem<*>>()
        for (item in adapter.models) {
            if (item is BaseFeedItem) {
                val data: FeedData = item.feedData
                if (data.author?.userId == event.userId) {
                    val author = data.author
                    if (author != null) {
                        // Type 1 sets GREET and type 2 sets CHAT; any other type leaves the
                        // relation unchanged, but the item is still removed.
                        if (event.type == 1)
                            author.relation = RelationState.GREET
                        else if (event.type == 2)
                            author.relation = RelationState.CHAT
                        toRemoval.add(item)
                    }
                }
            }
        }
        for (data in toRemoval)
            adapter.removeModel(data)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(toggle: TextToggle) {
        applyLikeChange(adapter, toggle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(refresh: FeedDataHolder) {
        updateFeedData(adapter, refresh)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NoopMarker) {
        myFeedViewModel?.refresh(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserConstants) {
        recyclerView.scrollToPosition(0)
    }


    override fun onVisible() {
        super.onVisible()
        // Assumes a LinearLayoutManager; any other layout manager throws ClassCastException here.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        reportVisibleItems(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition())
        PageVisibleMarker()
        FeedVideoHelper.enableVideoReporting(adapter, recyclerView, exposureHelper)
    }

    override fun onFirstVisible() {
        // The first showing refreshes only if the data is stale, while onHidden always forces a
        // refresh.
        myFeedViewModel?.refreshIfStale()
    }

    override fun onHidden() {
        myFeedViewModel?.refresh(true)
    }

    override fun isLoadMoreEnabled(): Boolean {
        // Paging is enabled and pull-to-refresh is disabled for this list.
        return true
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.fragment_my_feed_list
    }
}
