/*
 * Wraps an inflated view in a TopicAllHolder; TopicAllItem returns the shared CREATOR instance as
 * its holder factory.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ViewHolderFactory

class TopicAllHolderCreator : ViewHolderFactory.ViewHolderCreator<TopicAllItem.TopicAllHolder> {

    override fun createViewHolder(view: View): TopicAllItem.TopicAllHolder {
        return TopicAllItem.TopicAllHolder(view)
    }

    companion object {

        val CREATOR = TopicAllHolderCreator()
    }
}
