/*
 * Shows one tag as a list row: TagCellHolderFactory builds the holder for the row layout, and bind
 * copies the tag's displayName into its text view.
 */
package app.tag.edit

import android.view.View
import android.widget.TextView
import com.zenrodor.framework.domain.OlaaTag
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

class TagCell(var tag: OlaaTag): ListItem<TagCell.TagCellHolder>() {
    override fun getLayoutRes(): Int
        = R.layout.edittag_content_cell_layout

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TagCellHolder> = TagCellHolderFactory

    class TagCellHolder(itemView: View) : ItemViewHolder(itemView) {
        /**
         * Throws a NullPointerException when the holder is created if the inflated layout has no
         * R.id.text view.
         */
        val label = itemView.findViewById<TextView>(R.id.text)!!
    }

    override fun bind(holder: TagCellHolder) {
        holder.label.text = tag.displayName
    }
}
