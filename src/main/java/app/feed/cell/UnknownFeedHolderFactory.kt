/*
 * Stateless singleton that wraps an inflated item view in an UnknownFeedViewHolder;
 * UnknownFeedItem returns it as its holder factory.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ViewHolderFactory

object UnknownFeedHolderFactory: ViewHolderFactory.ViewHolderCreator<UnknownFeedItem.UnknownFeedViewHolder> {
    override fun createViewHolder(itemView: View): UnknownFeedItem.UnknownFeedViewHolder {
        return UnknownFeedItem.UnknownFeedViewHolder(itemView)
    }
}
