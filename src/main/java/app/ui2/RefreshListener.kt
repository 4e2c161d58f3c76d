package app.ui2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val host: BaseListFragment) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * The swipe gesture delegates to the host, whose onRefresh subclasses may override.
     */
    override fun onRefresh() {
        host.onRefresh()
    }

}
