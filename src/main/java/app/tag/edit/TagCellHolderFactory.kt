/*
 * A stateless singleton that TagCell returns as its holder creator; it wraps each item view it is
 * given in a new TagCellHolder.
 */
package app.tag.edit

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory

object TagCellHolderFactory: ViewHolderFactory.ViewHolderCreator<TagCell.TagCellHolder> {
    override fun createViewHolder(itemView: View): TagCell.TagCellHolder = TagCell.TagCellHolder(itemView)
}
