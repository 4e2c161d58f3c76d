/*
 * A stateless singleton used by TitleCell to wrap each item view it is given in a new
 * TitleCellHolder.
 */
package app.tag.edit

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory

object TitleCellHolderFactory: ViewHolderFactory.ViewHolderCreator<TitleCell.TitleCellHolder> {
    override fun createViewHolder(itemView: View): TitleCell.TitleCellHolder = TitleCell.TitleCellHolder(itemView)
}
