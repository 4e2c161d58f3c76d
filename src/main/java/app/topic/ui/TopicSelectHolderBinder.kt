/*
 * Handles a click on a cancel-topic row in the select screen. It uses the same select-and-store
 * steps as the composite row, but records no analytics, then closes the screen.
 */
package app.topic.ui

import android.view.View
import app.adapter.click.ItemClickBinder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.topic.list.adapter.CancelTopicAdapter
import app.topic.select.Selectable
import com.zenrodor.colombo.topic.view.TopicSelectActivity

class TopicSelectHolderBinder(private val activity: TopicSelectActivity, cls: Class<*>) : ItemClickBinder<ItemViewHolder>(cls) {
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val h = viewHolder as CancelTopicAdapter.CancelTopicHolder
        return h.itemView
    }


    override fun onItemClick(view: View, viewHolder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        val h = viewHolder as CancelTopicAdapter.CancelTopicHolder
        val selectedTopic = activity.getSelectedTopic()
        // Any held topic is deselected before the clicked one is marked. The id and name are
        // stored only when the model is `Selectable`.
        selectedTopic?.deselect()
        if (rawModel is Selectable) {
            val topic = rawModel as Selectable
            topic.select()
            activity.setSelectedTopic(topic)
            activity.setSelectedTopicId(topic.getId())
            activity.setSelectedTopicName(topic.getName())
        }
        // The activity finishes whatever the model type, so the row acts as a dismiss action too.
        activity.finish()
    }


}
