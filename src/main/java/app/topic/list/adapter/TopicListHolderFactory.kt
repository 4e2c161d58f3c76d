/*
 * One shared instance is enough here, because TopicListHolder is a nested class, not an inner one,
 * and needs no adapter instance.
 */
package app.topic.list.adapter

import android.view.View
import app.recycler.items.ViewHolderFactory

object TopicListHolderFactory : ViewHolderFactory.ViewHolderCreator<TopicListAdapter.TopicListHolder> {
    override fun createViewHolder(view: View): TopicListAdapter.TopicListHolder = TopicListAdapter.TopicListHolder(view)
}
