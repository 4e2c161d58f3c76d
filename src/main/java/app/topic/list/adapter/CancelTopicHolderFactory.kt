/*
 * Builds the inner CancelTopicHolder, which can only be created through an owning
 * CancelTopicAdapter instance.
 */
package app.topic.list.adapter

import android.view.View
import app.recycler.items.ViewHolderFactory

class CancelTopicHolderFactory(private val adapter: CancelTopicAdapter) : ViewHolderFactory.ViewHolderCreator<CancelTopicAdapter.CancelTopicHolder> {
    override fun createViewHolder(view: View): CancelTopicAdapter.CancelTopicHolder = adapter.CancelTopicHolder(view)
}
