/*
 * Stateless singleton that wraps an inflated item view in a TopicViewHolder; TopicFeedItem2
 * returns it as its holder factory.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ViewHolderFactory

object TopicHolderFactory2: ViewHolderFactory.ViewHolderCreator<TopicFeedItem2.TopicViewHolder> {
    override fun createViewHolder(itemView: View): TopicFeedItem2.TopicViewHolder {
        return TopicFeedItem2.TopicViewHolder(itemView)
    }
}
