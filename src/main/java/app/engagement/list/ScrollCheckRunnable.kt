/*
 * When run, reads the fragment's first and last visible positions and reports them. If
 * shouldNotify is set, it also calls exposureTracker.updatePlayback, which is skipped when
 * exposureTracker is null.
 */
package app.engagement.list

import androidx.recyclerview.widget.LinearLayoutManager

internal class ScrollCheckRunnable(private val mFragment: TopicFeedListFragment, private val shouldNotify: Boolean) : Runnable {
    override fun run() {
        val layoutManager = mFragment.recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        mFragment.reportVisibleItems(firstVisible, lastVisible)
        if (shouldNotify) {
            mFragment.exposureTracker?.updatePlayback(mFragment.recyclerView, layoutManager, mFragment.adapter, false)
        }
    }
}
