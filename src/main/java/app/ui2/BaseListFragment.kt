/*
 * Base for screens that show one paged list. initViews finds the RecyclerView and an optional
 * SwipeRefreshLayout, builds the FeedAdapter and a layout manager, then observes the subclass's
 * CementViewModel. Swipes, scrolls to the end and footer taps reach refreshData or loadMore
 * through small listener objects. Load-state numbers come back through LoadStateObserver and model
 * lists through ListDataObserver, which update the spinner, the footer and the adapter's contents.
 * Subclasses shape the list by overriding the open flags for refresh, load-more, grid and
 * dividers.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.recycler.items.DividerItemDecoration
import app.recycler.items.FeedAdapter
import app.recycler.items.ListAdapter
import app.recycler.items.ListItem
import e.n.c.cement.viewmodel.CementViewModel
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import common.ui.UIUtils

abstract class BaseListFragment : BaseLazyFragment() {
    lateinit var recycleView: LoadMoreRecyclerView
        private set
    val recyclerView: LoadMoreRecyclerView
        get() = recycleView
    /**
     * Null when the inflated layout has no swipeRefreshLayout view; every use in this package
     * checks for null.
     */
    var refreshLayout: SwipeRefreshLayout? = null
        private set
    /**
     * getLayoutId reads this to choose between the layout with a refresh container and the
     * list-only layout.
     */
    open fun hasRefreshLayout(): Boolean {
        return true
    }

    /** False hides the load-more footer. */
    open fun isLoadMoreEnabled(): Boolean {
        return true
    }

    /** False turns the swipe-to-refresh gesture off. */
    open fun isRefreshEnabled(): Boolean {
        return true
    }

    open fun isGridLayout(): Boolean {
        return false
    }

    open fun getSpanCount(): Int {
        return 2
    }

    open fun getDividerColor(): Int {
        return 0
    }

    open fun hasDivider(): Boolean {
        return true
    }

    open fun getDividerSize(): Int {
        return UIUtils.getColor(R.color.application_divider)
    }

    open fun registerBinders() {
        adapter.addItemBinder(RecyclerItemBinder(this, ListAdapter.ViewHolders.Default::class.java))
    }

    open fun getDividerPadding(): Int {
        return 1
    }

    /** A scroll to the list's end asks for the next page; lists that page otherwise override it. */
    open fun onLoadMoreStart() {
        loadMore()
    }

    /**
     * Runs at the end of initViews, once the list, its adapter and the view model are set up.
     */
    open fun onViewCreated(view: View) {}
    open fun refreshData() {
        // refreshData and loadMore differ only in the flag they pass to setLoading: true here,
        // false in loadMore.
        viewModel.setLoading(true)
    }

    /**
     * The swipe gesture; unless a screen handles it itself, it is a refresh.
     */
    open fun onRefresh() {
        refreshData()
    }

    open fun loadMore() {
        viewModel.setLoading(false)
    }

    /** The first load, run once when the list is first shown. */
    override fun loadData() {
        refreshData()
    }

    open fun onModelsLoaded(reset: Boolean, cementModels: List<ListItem<*>>) {}
    lateinit var adapter: FeedAdapter
        private set
    lateinit var viewModel: CementViewModel
        private set

    abstract fun createViewModel(): CementViewModel
    override fun getLayoutId(): Int
        = if (hasRefreshLayout()) R.layout.fragment_recycleview_refresh else R.layout.fragment_recycleview_only

    override fun initViews(view: View?) {
        if (view == null) {
            throw RuntimeException("contentView should not be null")
        }
        // If the layout has no recyclerView, findViewById returns null and !! throws here, not at
        // first use.
        recycleView = view.findViewById(R.id.recyclerView)!!
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        refreshLayout?.setOnRefreshListener(RefreshListener(this))
        refreshLayout?.isEnabled = isRefreshEnabled()
        adapter = FeedAdapter()
        recycleView.setOnLoadMoreListener(LoadMoreListener(this))
        recycleView.setItemAnimator(null)
        if (isGridLayout()) {
            // The layout manager and the adapter get the same span count, so the adapter's
            // spanSizeLookup works against the number of columns the grid really has (2 by
            // default).
            val layoutManager = GridLayoutManager(context, getSpanCount())
            adapter.spanCount = getSpanCount()
            layoutManager.setSpanSizeLookup(adapter.spanSizeLookup)
            recycleView.setLayoutManager(layoutManager)
        } else {
            if (hasDivider()) {
                val itemDecoration: DividerItemDecoration = DividerItemDecoration(
                    context, 0,
                    getDividerPadding(), getDividerSize()
                )
                itemDecoration.padding = getDividerColor()
                recycleView.addItemDecoration(itemDecoration)
            }
            recycleView.setLayoutManager(LinearLayoutManager(context))
        }
        // The adapter must exist before this call. An override that touches viewModel here would
        // throw, because viewModel is created only on the next lines.
        registerBinders()
        recycleView.setAdapter(adapter)
        viewModel = createViewModel()
        // Because the observers are tied to viewLifecycleOwner, delivery stops when the view is
        // destroyed. The observers use adapter and recycleView, and both are set by this point.
        viewModel.pages.observe(viewLifecycleOwner, LoadStateObserver<Any?>(this))
        viewModel.models.observe(viewLifecycleOwner, ListDataObserver<Any?>(this))
        adapter.setLoadEnabled(isLoadMoreEnabled())
        onViewCreated(view)
    }

    open fun releaseBinding() {}
    override fun onDestroyView() {
        super.onDestroyView()
        releaseBinding()
    }
}
