/*
 * Load-more listener for the activity's address list. Paging requests are ignored, and only a
 * retry reloads addresses.
 */
package app.address.adapter

import app.recycler.items.FeedAdapter
import com.zenrodor.colombo.address.AddressSearchActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import kotlin.jvm.internal.Ref

class AddressSearchActivityLoadMoreListener internal constructor(private val activity: AddressSearchActivity, private val model: Ref.ObjectRef<FeedAdapter>) : LoadMoreRecyclerView.OnLoadMoreListener {

    override fun onLoadMore() {
    }

    override fun onRetry() {
        // Reads the shared reference at retry time, so the adapter stored there last is the one
        // reloaded.
        activity.loadAddresses(model.element)
    }

}
