/*
 * Maps load-state numbers from the view model onto the refresh spinner, the adapter and the
 * load-more footer.
 */
package app.ui2

import androidx.lifecycle.Observer

class LoadStateObserver<T>(private val host: BaseListFragment) : Observer<T> {
    // 1: refresh started, 2 and 3: loading done, 4 to 6: load-more footer states
    override fun onChanged(data: T) {
        // A null or unlisted value matches no branch and changes nothing.
        when (data as Int?) {
            1 -> {
                host.refreshLayout?.isRefreshing = true
            }
            2, 3 -> {
                // Lists without a refresh layout skip the spinner but still get onLoadFinished.
                if (host.refreshLayout != null) {
                    host.refreshLayout!!.isRefreshing = false
                }
                host.adapter.onLoadFinished()
            }
            4 -> host.recycleView.startLoading()
            5 -> host.recycleView.stopLoading()
            6 -> host.recycleView.finishLoading()
        }
    }

}
