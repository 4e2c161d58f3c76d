/*
 * Singleton that wraps a given view in a FlashFeedHolder; FlashFeedItem returns it as its holder
 * creator.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ViewHolderFactory

object FlashHolderFactory : ViewHolderFactory.ViewHolderCreator<FlashFeedItem.FlashFeedHolder> {

    override fun createViewHolder(view: View): FlashFeedItem.FlashFeedHolder {
        return FlashFeedItem.FlashFeedHolder(view)
    }
}
