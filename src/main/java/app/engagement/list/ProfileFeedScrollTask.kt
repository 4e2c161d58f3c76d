/*
 * Runnable that reads the list's current visible range and reports it to the fragment, then asks
 * the scroll helper to update playback when notifyListener is set.
 */
package app.engagement.list

import androidx.recyclerview.widget.LinearLayoutManager

class ProfileFeedScrollTask(val fragment: LikeFeedListFragment, val notifyListener: Boolean) : Runnable {

    override fun run() {
        // The cast throws if the list uses any layout manager other than LinearLayoutManager.
        val layoutManager = fragment.recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        fragment.reportShownItems(first, last)
        if (notifyListener) {
            fragment.scrollHelper?.updatePlayback(
                fragment.recyclerView,
                layoutManager, 
                fragment.adapter,
                false
            )
        }
    }
}
