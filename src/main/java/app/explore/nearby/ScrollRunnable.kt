/*
 * Reports the range of items visible in the feed list to trackVisibleItems. When refresh is true,
 * it also asks the exposure tracker, if one is set, to update playback for the list.
 */
package app.explore.nearby

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollRunnable(private val adapter: MomentsFeedFragment, private val refresh: Boolean) : Runnable {

    override fun run() {
        val layoutManager = adapter.recycleView.layoutManager as LinearLayoutManager
        // Both positions are RecyclerView.NO_POSITION (-1) when no item is shown.
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        adapter.trackVisibleItems(firstVisiblePosition, lastVisibleItemPosition)
        if (refresh) {
            adapter.exposureTracker?.updatePlayback(adapter.recycleView, layoutManager, adapter.adapter ,false)
        }
    }

}
