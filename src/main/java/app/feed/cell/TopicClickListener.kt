/*
 * Handles a tap on a topic cell: opens the topic detail screen for the bound topic's id, then
 * records a "click" analytics event tagged with page, action and topic name, writing the same
 * parameters to the local log first.
 */
package app.feed.cell

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.util.LogHelper
import com.zenrodor.colombo.topic.view.TopicDetailActivity

class TopicClickListener(item: TopicFeedItem2, holder: TopicFeedItem2.TopicViewHolder): View.OnClickListener {
    private val item: TopicFeedItem2 = item
    private val holder: TopicFeedItem2.TopicViewHolder = holder

    override fun onClick(v: View?) {
        // The holder view's context must be a FragmentActivity, or this cast throws before any
        // event is logged.
        TopicDetailActivity.launch(holder.itemView.context as FragmentActivity, item.topic.id, "", "")
        val bundle = Bundle()
        bundle.putString("page","explore.moments")
        bundle.putString("action","square.topic")
        bundle.putString("tpc_name", item.topic.name)
        LogHelper.log("FirebaseLog", "event:" + "click" + " params: " + bundle, null)
        // With no analytics instance set, the safe call skips the event; the local log line above
        // is still written.
        AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)
    }
}
