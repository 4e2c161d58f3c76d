/*
 * Handles a click on a composite topic row in the select screen. The previous selection is cleared
 * and the clicked topic is selected. Its id and name are stored on the activity, the choice is
 * logged as an analytics event, and the screen closes.
 */
package app.topic.ui

import android.os.Bundle
import android.view.View
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.util.LogHelper
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.topic.list.adapter.CompositeTopicAdapter
import app.topic.select.Selectable
import com.zenrodor.colombo.topic.view.TopicSelectActivity

class TopicSelectBinder(private val activity: TopicSelectActivity, cls: Class<*>) : ItemClickBinder<ItemViewHolder>(cls) {
    /**
     * The row's root view is returned as the click target, so a tap anywhere on the row counts.
     */
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val h = viewHolder as CompositeTopicAdapter.CompositeTopicHolder
        return h.itemView
    }


    override fun onItemClick(view: View, viewHolder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        val h = viewHolder as CompositeTopicAdapter.CompositeTopicHolder
        val selectedTopic = activity.getSelectedTopic()
        // The old topic is deselected first, so at most one topic stays marked after the click.
        selectedTopic?.deselect()
        if (rawModel is Selectable) {
            val topic = rawModel as Selectable
            topic.select()
            activity.setSelectedTopic(topic)
            activity.setSelectedTopicId(topic.getId())
            activity.setSelectedTopicName(topic.getName())
            val bundle = Bundle().apply {
                putString("page", "topic.select")
                putString("action", "list.topic")
                putString("tpc_name", activity.getSelectedTopicName())
            }
            // The module value is "used" or "recommend" depending on the clicked model's `used`
            // flag. The event is logged through `LogHelper` and, when an analytics instance
            // exists, sent as "click" with page, action and topic name.
            LogHelper.appendBundle(bundle, "module", if ((rawModel as CompositeTopicAdapter).used) "used" else "recommend",
                    "event:", "click").apply {
                LogHelper.logBundle(this, " params: ", bundle, "FirebaseLog", null)
            }
            AnalyticsTracker.analytics?.apply {
                this.logEvent("click", bundle)
            }
        }
        // The activity finishes even when the clicked model is not `Selectable`.
        activity.finish()
    }


}
