/*
 * Singleton that wraps a given view in a TopicFeedHolder; TopicFeedItem returns it as its holder
 * creator.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ViewHolderFactory

object TopicHolderFactory : ViewHolderFactory.ViewHolderCreator<TopicFeedItem.TopicFeedHolder> {

    override fun createViewHolder(view: View): TopicFeedItem.TopicFeedHolder {
        return TopicFeedItem.TopicFeedHolder(view)
    }
}
