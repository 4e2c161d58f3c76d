/*
 * Reads the list's first and last visible positions and reports that range to the fragment. Only
 * when shouldRefresh is set does it also ask the fragment's exposure helper to update playback.
 */
package app.engagement.list

import androidx.recyclerview.widget.LinearLayoutManager

class ShowItemsRunnable(private val fragment: MyFeedListFragment, private val shouldRefresh: Boolean) : Runnable {

    override fun run() {
        val layoutManager = fragment.recyclerView.layoutManager as LinearLayoutManager
        val startHide = layoutManager.findFirstVisibleItemPosition()
        val endShow = layoutManager.findLastVisibleItemPosition()
        // Both positions are -1 when no item is visible.
        fragment.reportVisibleItems(startHide, endShow)
        if (shouldRefresh) {
            fragment.exposureHelper?.updatePlayback(fragment.recyclerView, layoutManager, fragment.adapter, fragment.isSelfProfile())
        }
    }
}
