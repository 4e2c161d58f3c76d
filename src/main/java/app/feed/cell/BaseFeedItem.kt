/*
 * Abstract base for list items that carry a FeedMoment plus mutable refresh, expand, cursor and
 * footer title and subtitle state, with BaseFeedHolder as the base for their holders.
 */
package app.feed.cell

import android.view.View
import app.feed.model.FeedMoment
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

abstract class BaseFeedItem(var feedData: FeedMoment) : ListItem<ItemViewHolder>() {
    var isRefreshing = false
    var isExpanded = false
    var cursor = ""
    var footer = FeedFooter()

    class FeedFooter {
        var title = ""
        var subtitle = ""
    }

    abstract class BaseFeedHolder(itemView: View) : ItemViewHolder(itemView)
}
