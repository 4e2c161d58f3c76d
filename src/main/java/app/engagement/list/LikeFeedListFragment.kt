/*
 * Shows the feeds a user liked, in a list fragment backed by LikeFeedViewModel. onViewCreated
 * installs the empty-state item, registers with EventBus, and wires the scroll-range tracker, the
 * video scroll helper and the item delegates; onDestroyView unregisters. Main-thread EventBus
 * handlers keep the adapter in step with app-wide changes: removed moments, greetings sent to
 * authors, like toggles, feed updates, VIP payments and the signed-in user's verification.
 * reportShownItems logs visible feed items as "show" analytics events, and onVisible calls it
 * directly.
 */
package app.engagement.list

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.chat.item.EmptyStateModel
import c.AppContext
import app.data.model.ChatEntrySource
import app.data.model.RelationState
import app.feed.upload.FeedAnalytics
import app.feed.action.FeedItemActions
import app.feed.action.FeedVideoHelper
import app.feed.action.FeedVideoScrollHelper
import app.feed.action.applyLikeChange
import app.feed.action.updateFeedData
import app.feed.cell.BaseFeedItem
import app.feed.image.FeedMorePopup
import app.feed.list.LikeFeedViewModel
import app.feed.model2.FeedDataHolder
import app.feed.model2.StateMarker
import app.feed.model2.TextHolder
import app.feed.model2.TextToggle
import app.chat.event.SayHiEvent
import app.log.ImLogger
import app.recycler.items.ListItem
import app.ui.list.ScrollPosHelper
import app.ui2.BaseListFragment
import e.n.c.cement.viewmodel.CementViewModel
import app.user.model.UserIdHolder
import app.user.model.UserSummary
import c.A.N
import com.galravan.mdlog.MDLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.model.PayOrderInfo
import sg.olaa.chat.R

class LikeFeedListFragment : BaseListFragment() {
    /**
     * Built only when both context and fragmentManager exist, and null otherwise; it is passed to
     * the item delegates as their menu.
     */
    private var pagerAdapter: FeedMorePopup? = null
    private var likeFeedViewModel: LikeFeedViewModel? = null

    /**
     * Tracks the scroll ranges of recyclerView and reports them through a
     * ProfileFeedScrollListener that holds this fragment.
     */
    private var impressionTracker: ScrollPosHelper? = null

    /**
     * Null until onViewCreated attaches it to recyclerView; it is handed to
     * FeedVideoHelper.enableVideoReporting.
     */
    var scrollHelper: FeedVideoScrollHelper? = null

    private var viewCache: HashMap<Any, Any>? = null

    override fun onVisible() {
        super.onVisible()
        // The cast assumes a LinearLayoutManager. Each position is -1 when nothing is laid out,
        // and reportShownItems rejects that.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val startHide = layoutManager.findFirstVisibleItemPosition()
        val endShow = layoutManager.findLastVisibleItemPosition()
        reportShownItems(startHide, endShow)

        StateMarker()

        // Video reporting restarts every time the fragment becomes visible; markPaused resets the
        // video states again.
        FeedVideoHelper.enableVideoReporting(adapter, recyclerView, scrollHelper)
    }

    override fun onFirstVisible() {
        likeFeedViewModel?.refreshIfStale()
    }

    override fun onHidden() {
        // Reloads with true whenever the fragment is hidden, the same call that refreshData and
        // the VIP payment handler make; UserFeedFragment also calls this method directly.
        likeFeedViewModel?.reload(true)
    }


    override fun createViewModel(): CementViewModel {
        val vm = ViewModelProviders.of(this).get(LikeFeedViewModel::class.java)
        likeFeedViewModel = vm
        return vm
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so the handlers stop before the view and
        // its adapter are torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        releaseBinding()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserIdHolder) {
        // Only an event carrying the signed-in user's own id puts the list into the loading state.
        if (event.userId == AccountManager.getInstance().userId) {
            viewModel.setLoading(true)
        }
    }

    override fun refreshData() {
        likeFeedViewModel?.reload(true)
    }


    override fun markPaused() {
        super.markPaused()
        //try to stop video
        FeedVideoHelper.resetVideoStates(adapter)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyModel = EmptyStateModel(AppContext.getContext().getString(R.string.like_feed_empty))
        emptyModel.iconRes = R.drawable.ic_feed_like_empty
        val cementAdapter = adapter
        val current = cementAdapter.emptyItem
        // Swaps in the new empty item only when it differs from the current one, removing the old
        // item from the adapter first.
        if (current != emptyModel) {
            if (current != null) {
                cementAdapter.removeItem(current)
            }
            cementAdapter.emptyItem = emptyModel
        }
        EventBus.getDefault().register(this)

        val impressionListener = ProfileFeedScrollListener(this)
        impressionTracker = ScrollPosHelper(impressionListener)
        impressionTracker?.attachRangeListener(recyclerView)

        pagerAdapter = context?.let {
            fragmentManager?.let { manager ->
                FeedMorePopup(it, manager)
            }
        }
        scrollHelper = FeedVideoScrollHelper()
        scrollHelper?.attachTo(recyclerView, adapter, false)
        // The menu may be null if context or fragmentManager was missing when the popup was built.
        FeedItemActions.registerDelegates(adapter, activity, menu = pagerAdapter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayOrderInfo) {

        // Only a payment whose paymentNo equals the VIP source string triggers a full reload.
        if (event.paymentNo == ChatEntrySource.VIP.toString()) {
            likeFeedViewModel?.reload(true)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserSummary) {
          // The logging is wrapped so that a failure only prints its message and the verification
          // handling below still runs.
          try {
              ImLogger.log("LikeFeedListFragment","","",0,Process.myPid(),Thread.currentThread().id,Looper.getMainLooper().thread.id,"ProfileFragmentResumeEvent")
          }
          catch (e: Exception){
                println("logi:" + e.message)
          }
        if (event.userId == AccountManager.getInstance().userId) {
            // Ignored unless the event is for the signed-in user and the fragment is visible.
            // Verified resumes video reporting; unverified resets the video states.
            if (isUserVisible()) {
                if (event.verified) {
                    FeedVideoHelper.enableVideoReporting(adapter, recyclerView, scrollHelper)
                } else {
                    FeedVideoHelper.resetVideoStates(adapter)
                }
            }
        }
    }

    override fun onModelsLoaded(refreshed: Boolean, cementModels: List<ListItem<*>>) {
        if (isUserVisible()) {
            // Posted to the view's message queue, so ProfileFeedScrollTask runs after this
            // callback returns; it is skipped while the fragment is not visible.
            recyclerView.post(ProfileFeedScrollTask(this, refreshed))
        }
    }



    fun reportShownItems(startHide: Int, endShow: Int) {
        // Rejects negative, out-of-range or inverted ranges instead of clipping them. For example,
        // with 5 models, (2, 4) logs items 2 to 4, while (3, 5) logs nothing.
        if (startHide < 0 || endShow < 0
            || startHide >= adapter.models.size || endShow >= adapter.models.size
            || startHide > endShow) return
        for (position in startHide..endShow) {
            val item = adapter.models[position]
            // Non-feed items, such as the empty item, are skipped.
            if (item is BaseFeedItem) {
                val bundle = Bundle()
                bundle.putString("page", "me.profile")
                bundle.putString("action", "like.moments")
                FeedAnalytics.putFeedAttributes(item.feedData, bundle)
                MDLog.e("FirebaseLog", "event:" + "show" + " params: " + bundle, null)
                AnalyticsTracker.analytics?.logEvent("show", bundle)
            }
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextHolder) {
        // If several items share the moment id, the last match wins and only that one is removed.
        var removeItem: ListItem<*>? = null
        for (it in adapter.models) {
            if (it is BaseFeedItem) {
                if (it.feedData.momentId == event.text) {
                    removeItem = it
                }
            }
        }
        if (removeItem != null) {
            // adapter.removeItem runs only if the item was present in adapter.items, but refresh
            // runs either way.
            if (adapter.items.remove(removeItem)) {
                adapter.removeItem(removeItem)
            }
            adapter.refresh()
            // When the last item goes, hasMore is reset to true and a like.empty show event is
            // logged.
            if (adapter.models.isEmpty()) {
                likeFeedViewModel?.hasMore = true
                val bundle = Bundle()
                bundle.putString("page", "me.profile")
                bundle.putString("action", "like.empty")
                MDLog.e("FirebaseLog", "event:" + "show" + " params: " + bundle, null)
                AnalyticsTracker.analytics?.logEvent("show", bundle)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SayHiEvent) {
        // Matches are collected first and removed after the loop, so adapter.models is not changed
        // while it is being iterated.
        val removed = ArrayList<BaseFeedItem>()
        for (item in adapter.models) {
            if (item is BaseFeedItem) {
                if (item.feedData.author?.userId == event.userId) {
                    item.feedData.author?.let {
                        // Type 1 marks the author as greeted and 2 as chatting. Other types leave
                        // the relation as it is but still remove the item; items with a null
                        // author are kept.
                        when (event.type) {
                            1 -> it.relation = RelationState.GREET
                            2 -> it.relation = RelationState.CHAT
                        }
                        removed.add(item)
                    }
                }
            }
        }
        for (feedItem in removed) {
            adapter.removeItem(feedItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextToggle) {
        applyLikeChange(adapter, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FeedDataHolder) {
        updateFeedData(adapter, event)
    }

    override fun releaseBinding() {
        viewCache?.clear()
    }


    override fun hasRefreshLayout() = true

    override fun hasDivider() = false

    override fun getDividerPadding(): Int {
        return N.a(0.5f)
    }

    override fun getDividerColor(): Int {
        return N.a(18f)
    }
}
