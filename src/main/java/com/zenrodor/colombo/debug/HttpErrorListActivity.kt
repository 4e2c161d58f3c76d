/*
 * Shows the HTTP failures held in HttpFailReporter.failMessages as a list that can be refreshed by
 * pulling down. onCreate builds the adapter, empty-state placeholder, layout manager and refresh
 * listener, and then calls loadErrors for the first load. Every refresh after that goes through
 * the same loadErrors path.
 */
package com.zenrodor.colombo.debug

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.recycler.items.FeedAdapter
import app.ui2.BaseActivity
import e.n.c.network.HttpFailReporter
import app.chat.item.EmptyStateModel
import app.debug.actions.HttpFailItem
import app.util.LogHelper
import c.AppContext
import androidx.fragment.app.FragmentActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import sg.olaa.chat.R

class HttpErrorListActivity : BaseActivity() {

    private lateinit var recycleView: LoadMoreRecyclerView
    private lateinit var adapter: FeedAdapter

    /**
     * Builds one HttpFailItem per message, inserting each at index 0, so the order is reversed:
     * messages [a, b, c] appear as c, b, a. It reads the lateinit adapter, so it must not run
     * before onCreate assigns it.
     */
    private fun loadErrors() {
        val items = mutableListOf<HttpFailItem>()
        HttpFailReporter.failMessages.forEach {
            items.add(0, HttpFailItem(it))
        }
        // The items on screen are replaced, so each pull to refresh shows a fresh snapshot.
        adapter.updateItems(items)

        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.debug_http_error_refresh)
        // Clears the spinner that a swipe started; on the first call from onCreate the spinner is
        // already off and this has no visible effect.
        refreshLayout!!.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_http_error_list)
        recycleView = findViewById(R.id.debug_http_error_list)!!
        title = "网络错误"

        adapter = FeedAdapter()
        recycleView.adapter = adapter
        val emptyModel =
            EmptyStateModel(AppContext.context.getString(R.string.tip_page_empty)).apply {
                iconRes = R.drawable.ic_say_hi_empty
            }
        // 替换空页面占位，旧的占位先从列表移除
        val oldEmptyModel = adapter.emptyItem
        // removeModel runs only when a placeholder was set earlier, so a fresh adapter with no
        // emptyItem skips straight to the assignment.
        if (oldEmptyModel !== emptyModel) {
            if (oldEmptyModel != null) {
                adapter.removeModel(oldEmptyModel)
            }
            adapter.emptyItem = emptyModel
        }

        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        recycleView.layoutManager = manager

        // With no item animator, replacing the whole list on refresh does not run per-item change
        // animations.
        recycleView.itemAnimator = null

        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.debug_http_error_refresh)
        // The listener is set before the first loadErrors call, and each later swipe triggers
        // another full reload.
        refreshLayout!!.setOnRefreshListener { loadErrors() }

        loadErrors()
    }

    companion object {
        /** Pull-to-refresh of the given screen (RefreshListener): reloads its error list. */
        fun reloadErrors(activity: HttpErrorListActivity) = activity.loadErrors()

        fun start(activity: FragmentActivity) {
            LogHelper.start(activity, HttpErrorListActivity::class.java)
        }
    }
}
