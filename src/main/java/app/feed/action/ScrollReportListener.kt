/*
 * Each time scrolling comes to rest, asks the FeedVideoScrollHelper to re-evaluate playback, using
 * the layout manager and adapter fixed when the listener was built.
 */
package app.feed.action

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.items.FeedAdapter

class ScrollReportListener(
    private val reporter: FeedVideoScrollHelper,
    private val layoutManager: LinearLayoutManager,
    private val adapter: FeedAdapter) : RecyclerView.OnScrollListener()
{
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            reporter.updatePlayback(recyclerView, layoutManager, adapter)
        }
    }
}
