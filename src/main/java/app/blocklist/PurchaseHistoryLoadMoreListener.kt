/*
 * Retry clears the view model's loading flag; the view model is read from the Ref at call time, so
 * a later assignment to the Ref is used.
 */
package app.blocklist

import com.zenrodor.colombo.setting.PurchaseHistoryActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import kotlin.jvm.internal.Ref

class PurchaseHistoryLoadMoreListener(private val presenterRef: Ref.ObjectRef<PurchaseHistoryActivity.PurchaseHistoryViewModel>)
    : LoadMoreRecyclerView.OnLoadMoreListener {

    override fun onLoadMore() {
    }

    override fun onRetry() {
        presenterRef.element.setLoading(false)
    }
}
