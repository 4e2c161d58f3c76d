/*
 * Sends a scroll to the list's end to onLoadMoreStart and a retry tap straight to loadMore.
 */
package app.ui2

import com.zenrodor.framework.ui.LoadMoreRecyclerView

class LoadMoreListener(private val host: BaseListFragment) : LoadMoreRecyclerView.OnLoadMoreListener {
    override fun onLoadMore() {
        host.onLoadMoreStart()
    }

    override fun onRetry() {
        host.loadMore()
    }

}
