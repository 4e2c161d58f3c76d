/*
 * Handles taps on rows of the topic square list. It opens the detail screen for the tapped topic
 * and logs the tap as an analytics "click" event tagged with the page, the action and the topic
 * name.
 */
package app.topic.ui

import android.view.View
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.util.LogHelper
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.topic.list.adapter.TopicListAdapter
import app.resources.strings2.util.CollectionUtils
import com.zenrodor.colombo.topic.view.TopicDetailActivity

class TopicSquareBinder(private val fragment: TopicSquareFragment,
                        cls: Class<*>) : ItemClickBinder<ItemViewHolder>(cls) {

    override fun onItemClick(view: View, viewHolder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        val h = viewHolder as TopicListAdapter.TopicListHolder
        val topicItem = rawModel as TopicListAdapter
        // Only the row's root view is registered as clickable, so this check passes for every
        // click the binder receives.
        if (view == h.itemView) {
            val activity = fragment.activity
            // A fragment with no activity, for example after it has been detached, neither opens
            // the detail screen nor logs anything.
            if (activity != null) {
                TopicDetailActivity.launch(activity, topicItem.topic.id)
                val bundle = LogHelper.buildBundle("page", "topic.square",
                        "action", "list.topic")
                LogHelper.appendBundle(bundle, "tpc_name", topicItem.topic.name,
                        "event:", "click").apply {
                    LogHelper.logBundle(this, " params: ", bundle, "FirebaseLog", null)
                }
                AnalyticsTracker.analytics?.apply {
                    this.logEvent("click", bundle)
                }
            }
        }
    }

    /**
     * The row's root view is wrapped as the single clickable view.
     */
    override fun getClickableViews(viewHolder: ItemViewHolder): MutableList<View> {
        val h = viewHolder as TopicListAdapter.TopicListHolder
        return CollectionUtils.toList(h.itemView)
    }
}
