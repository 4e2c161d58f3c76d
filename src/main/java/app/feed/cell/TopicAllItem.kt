/*
 * A fixed all-topics list entry with no data of its own. Its holder keeps no views, and bind only
 * attaches a click listener that opens the topic list.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

class TopicAllItem: ListItem<TopicAllItem.TopicAllHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.layout_feed_topic_all_item
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TopicAllHolder> {
        return TopicAllHolderCreator.CREATOR
    }

    class TopicAllHolder(view: View): ItemViewHolder(view) {

    }

    override fun bind(holder: TopicAllHolder) {
        val itemHolder = holder as TopicAllHolder
        itemHolder.itemView.setOnClickListener(TopicAllClickListener(itemHolder))
    }

    /**
     * There is nothing to release here; the click listener is replaced on the next bind.
     */
    override fun unbind(holder: TopicAllHolder) {}
}
