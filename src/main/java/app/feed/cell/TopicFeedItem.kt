/*
 * Shows cellModels as a horizontal nested list inside one feed row, and logs a "show" analytics
 * event the first time each topic scrolls into view. Each call to bind builds a new layout
 * manager, FeedAdapter and ScrollPosHelper, and TopicScrollListener passes every exposed range
 * back to logTopicExposure. reportedTopics is cleared on detach, so topics are reported again
 * after the row comes back.
 */
package app.feed.cell

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.recycler.items.FeedAdapter
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import app.ui.list.ScrollPosHelper
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import sg.olaa.chat.R

class TopicFeedItem(var cellModels: List<ListItem<*>>) : ListItem<TopicFeedItem.TopicFeedHolder>() {

    /**
     * Holds the ids of topics already logged for this item; it is kept across binds and emptied
     * only in onViewDetached.
     */
    private val reportedTopics = mutableSetOf<String>()

    class TopicFeedHolder(itemView: View) : ItemViewHolder(itemView) {
        val recyclerView: LoadMoreRecyclerView = itemView.findViewById(R.id.recyclerView)!!
    }

    override fun bind(holder: TopicFeedHolder) {
        holder.recyclerView.layoutManager = LinearLayoutManager(holder.recyclerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        holder.recyclerView.itemAnimator = null
        val feedAdapter = FeedAdapter()
        feedAdapter.replaceItems(cellModels, feedAdapter.footerItem)
        holder.recyclerView.adapter = feedAdapter
        val scrollHelper = ScrollPosHelper(TopicScrollListener(this, feedAdapter))
        scrollHelper.attachPositionListener(holder.recyclerView)
    }

    // Sends a "show" event once for each topic in first..last that was not reported yet
    fun logTopicExposure(first: Int, last: Int, adapter: FeedAdapter) {
        // The range is inclusive: first 2 and last 4 checks positions 2, 3 and 4, and if first is
        // greater than last the loop does not run.
        for (position in first..last) {
            val item = adapter.getItem(position)
            if (item is TopicFeedItem2) {
                val topic = item.topic
                if (!reportedTopics.contains(topic.id)) {
                    // The id is recorded before the event is sent, so if firebaseAnalytics is null
                    // the event is dropped and not sent again until the set is cleared.
                    reportedTopics.add(topic.id)
                    val params = Bundle().apply {
                        putString("page", "explore.moments")
                        putString("action", "square.topic")
                        putString("tpc_name", topic.name)
                    }
                    Log.d("FirebaseLog", "event:" + "show" + " params: " + params)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("show", params)
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_feed_topic
    }

    override fun onViewDetached(holder: TopicFeedHolder) {
        reportedTopics.clear()
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TopicFeedHolder> {
        return TopicHolderFactory
    }
}
