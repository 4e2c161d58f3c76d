/*
 * Shows the visitor list as a grid, reports which visitors scroll into view, and leads users to
 * the visitor pay flow to see more. Data comes from VisitorViewModel: LiveData observers copy the
 * greetings map, the has-more flag and the count into fields that the scroll listener, the
 * see-more view and the cell handlers read. onViewCreated registers the fragment on EventBus and
 * onDestroyView unregisters it; block, text and user events remove or update rows matched by user
 * id. After each load the fragment checks exposures, shows or hides the see-more view, and appends
 * a bottom spacer once.
 */
package app.visitor.item

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import c.A.N
import app.bridge.Greeting
import app.chat.event.BlockSuccessEvent as UserIdEvent
import app.chat.item.EmptyStateModel
import app.chat.item.CommonSpaceModel as SpacerModel
import chat.im.state.TextState
import app.data.model.RelationState
import app.ui.list.ScrollPosHelper
import app.visitor.presenter.VisitorViewModel
import app.analytics.AnalyticsTracker
import app.recycler.items.ListItem
import com.app.framework.recycler.decoration.SpacingDecoration
import app.ui2.BaseListFragment
import e.n.c.cement.viewmodel.CementViewModel
import app.context.AppContextHolder
import common.thread.BackgroundExecutor
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.domain.User
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class VisitorFragment : BaseListFragment() {
    /**
     * Bound in onViewCreated; shown only when there are more models than loadThreshold and hasMore
     * is true.
     */
    var seeMoreView: LinearLayout? = null
    /**
     * Filled by GreetingsObserver; UserCellHandler reads it by user id when the other user greeted
     * first.
     */
    var greetings: Map<String, Greeting>? = null
    /**
     * Set by BooleanObserver; gates both the scroll-triggered pay flow and the see-more view.
     */
    var hasMore = false
    /**
     * Set by LoadMoreScrollListener so that only one scroll-triggered pay flow is open at a time.
     */
    var loadingMore = false
    /**
     * User ids already reported as exposed, so each visitor is reported once per resume; onResume
     * clears it.
     */
    val exposedUserIds: MutableSet<String> = LinkedHashSet()
    /**
     * Stays 2 until IntObserver delivers a count; serves as the first-visible position that
     * triggers load-more and as the model count above which see-more is shown.
     */
    var loadThreshold = 2

    override fun isGridLayout(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_visitor
    }

    override fun registerBinders() {
        super.registerBinders()

        // A new empty-state model is built on each call, so the identity check below is always
        // true and any previous empty item is removed and replaced.
        val visitorItemEmptyModel = EmptyStateModel(AppContextHolder.context.getString(R.string.visitor_page_empty)).apply { iconRes = R.drawable.ic_empty_view }
        val visitorItemEmptyModelOld: ListItem<*>? = adapter.emptyItem

        if (visitorItemEmptyModelOld !== visitorItemEmptyModel) {
            if (visitorItemEmptyModelOld != null) {
                adapter.remove(visitorItemEmptyModelOld)
            }
            adapter.emptyItem = visitorItemEmptyModel
        }
        recyclerView.addItemDecoration(SpacingDecoration(2, N.a(12.0f), false))
        // One binder per view holder type: full visitor cells and blurred see-more cells.
        adapter.registerBinder(UserCellHandler(this, VisitorItem.VisitorViewHolder::class.java))
        adapter.registerBinder(SeeMoreCellHandler(this, VagueVisitorItem.VagueVisitorViewHolder::class.java))
    }

    override fun createViewModel(): CementViewModel {
        return ViewModelProviders.of(this).get(VisitorViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserIdEvent) {
        // A block event for a listed visitor removes that visitor's row.
        val item = findGreetingByUserId(event.userId)
        if (item != null) {
            adapter.remove(item)
        }
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("page", "me.visitor")
        MDLog.e("FirebaseLog", "event:" + "pv" + " params: " + bundle, null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("pv", bundle)
        // Clearing lets every visitor be reported as exposed again on each return to the page.
        exposedUserIds.clear()
    }

    override fun refreshData() {
        // Reloading goes through the view model's loading flag; both pay-flow observers call this
        // on success.
        viewModel.setLoading(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextState) {
        try {
            // The text is used as a user id; a matching row advances its relation the same way
            // RelationUpdater does.
            if (event.text != null) {
                val item = findGreetingByUserId(event.text)
                if (item != null) {
                    item.relation = when (item.relation) {
                        RelationState.STRANGER -> RelationState.GREET
                        RelationState.GREETED_BY -> RelationState.CHAT
                        RelationState.GREET -> RelationState.GREET
                        RelationState.CHAT -> RelationState.CHAT
                        RelationState.`$UNKNOWN` -> RelationState.`$UNKNOWN`
                    }
                    adapter.update(item)
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown.
            MDLog.printErrStackTrace("mmframework", e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: User) {
        try {
            val item = findGreetingByUserId(event.id)
            if (item != null) {
                // A user event sets the row's relation directly instead of stepping it.
                item.relation = event.relation
                adapter.update(item)
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace("mmframework", e)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The !! makes a layout without this view fail here.
        seeMoreView = view.findViewById(R.id.ll_see_more)!!
        // Registered before the observers are attached; the observers are bound to the view's
        // lifecycle.
        EventBus.getDefault().register(this)
        (viewModel as VisitorViewModel).greetingMapLive.observe(viewLifecycleOwner, GreetingsObserver(this))
        (viewModel as VisitorViewModel).hasMoreLive.observe(viewLifecycleOwner, BooleanObserver(this))
        (viewModel as VisitorViewModel).countLive.observe(viewLifecycleOwner, IntObserver(this))
        seeMoreView?.setOnClickListener(SeeMoreClickListener(this))
        // Scrolling to loadThreshold or beyond can open the pay flow.
        recyclerView.addOnScrollListener(LoadMoreScrollListener(this))
        // Newly exposed ranges feed trackExposure.
        ScrollPosHelper(ScrollPositionListener(this)).attachPositionListener(recyclerView)
    }

    fun trackExposure(startPos: Int, endPos: Int) {
        // Walks from startPos to endPos inclusive; for 3 and 5 it checks items 3, 4 and 5,
        // reporting each not yet seen visitor once.
        if (startPos <= endPos) {
            var i: Int
            i = startPos
            while (true) {
                val item = adapter.getItem(i)
                if (item is VisitorItem) {
                    if (!exposedUserIds.contains(item.user.id)) {
                        exposedUserIds.add(item.user.id)
                        item.trackEvent(true)
                    }
                }
                if (i == endPos) break
                i++
            }
        }
    }

    override fun onModelsLoaded(isRefresh: Boolean, cementModels: List<ListItem<*>>) {
        // Runs the exposure check through LoadRunnable on BackgroundExecutor.
        updateVisibleItems(true)
        // Example: with loadThreshold 2 and hasMore true, three models show the see-more view
        // while two models hide it.
        if (adapter.models.size > loadThreshold && hasMore) {
            seeMoreView?.setVisibility(View.VISIBLE)
        } else {
            seeMoreView?.setVisibility(View.GONE)
        }

        adapter.commit()
        val spaceForSendingGift = SpacerModel(N.a(100.0f))
        // The spacer is appended and recorded in idMap only when no model with its id is already
        // in the map.
        if (!adapter.idMap.containsKey(spaceForSendingGift.id)) {
            adapter.insert(adapter.getItemCount(), spaceForSendingGift)
            adapter.idMap.put(spaceForSendingGift.id, spaceForSendingGift)
        }
    }

    fun updateVisibleItems(async: Boolean) {
        if (async) {
            BackgroundExecutor.execute(LoadRunnable(this))
        } else {
            // The cast holds for the grid layout manager, since GridLayoutManager extends
            // LinearLayoutManager.
            val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            trackExposure(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
        }
    }

    /**
     * Returns the first VisitorItem whose user id equals userId, or null if none matches.
     */
    fun findGreetingByUserId(userId: String?): VisitorItem? {

        // A linear scan over the adapter's items, run for every matching bus event.
        for (item in adapter.items) {

            if ((item is VisitorItem) && userId == item.user.id) {

                return item
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun newInstance(): VisitorFragment {

            return VisitorFragment()
        }
    }
}
