/*
 * Builds the inner CompositeTopicHolder, which can only be created through an owning
 * CompositeTopicAdapter instance.
 */
package app.topic.list.adapter

import android.view.View
import app.recycler.items.ViewHolderFactory

class CompositeTopicHolderFactory(private val adapter: CompositeTopicAdapter) : ViewHolderFactory.ViewHolderCreator<CompositeTopicAdapter.CompositeTopicHolder> {
    override fun createViewHolder(view: View): CompositeTopicAdapter.CompositeTopicHolder = adapter.CompositeTopicHolder(view)
}
