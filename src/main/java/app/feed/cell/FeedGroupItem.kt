/*
 * Abstract base for list items with no state of their own, plus an abstract holder base.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

abstract class FeedGroupItem : ListItem<ItemViewHolder>() {

    abstract class FeedGroupHolder(itemView: View) : ItemViewHolder(itemView)
}
