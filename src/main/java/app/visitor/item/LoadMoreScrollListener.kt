/*
 * Starts the visitor pay flow from scroll events once the grid has scrolled far enough, then
 * observes the flow's result so a success refreshes the list. It reads hasMore, loadThreshold and
 * loadingMore from the fragment, so those fields must be set by the fragment's observers before a
 * scroll can trigger anything.
 */
package app.visitor.item

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.ChatEntrySource
import app.res.PayManager

class LoadMoreScrollListener(val owner: VisitorFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast relies on the grid layout that VisitorFragment requests through isGridLayout.
        val layoutManager = recyclerView.getLayoutManager() as GridLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Example: with loadThreshold 2, a first visible position of 1 returns here; at 2 or more,
        // with hasMore true and no flow pending, the pay flow starts.
        if (!owner.hasMore || firstVisibleItemPosition < owner.loadThreshold || owner.loadingMore) {
            return
        }
        val activity = owner.getActivity()
        if (activity != null) {
            // Set before the flow opens so that later scroll events return early instead of
            // opening it again.
            owner.loadingMore = true
            PayManager.openCommodityType(ChatEntrySource.VISITOR, activity, PayManager.PaySource.VISITORS).observe(owner, LoadMoreObserver(this))
        }
    }
}
