/*
 * Runs one playback evaluation with the RecyclerView's current layout manager and false as the
 * last argument; does nothing when no helper is given.
 */
package app.feed.action

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.items.FeedAdapter

class ScrollReportRunnable(
    val recyclerView: RecyclerView,
    val reporter: FeedVideoScrollHelper?,
    val adapter: FeedAdapter
) :Runnable{
    override fun run() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        reporter?.updatePlayback(recyclerView, layoutManager, adapter, false)
    }
}
