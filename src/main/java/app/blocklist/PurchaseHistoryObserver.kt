/*
 * Applies each new list state to the adapter held in the Ref, then tells the purchase history
 * recycler view that loading has finished.
 */
package app.blocklist

import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import e.n.c.cement.viewmodel.CementState
import app.recycler.items.FeedAdapter
import com.zenrodor.colombo.setting.PurchaseHistoryActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import kotlin.jvm.internal.Ref

class PurchaseHistoryObserver(private val activity: PurchaseHistoryActivity,
                              private val presenterRef: Ref.ObjectRef<FeedAdapter>) : Observer<CementState> {
    override fun onChanged(state: CementState) {
        // The refreshing flag is copied before the items are replaced, so it already holds this
        // state's value when setItems runs.
        presenterRef.element.refreshing = state.refreshing
        presenterRef.element.setItems(state.models)
        activity.findViewById<LoadMoreRecyclerView>(ResourceIds.purchase_history_rv)!!.finishLoading()
    }
}
