/*
 * Shows a title row whose text is the edit_tag_listadd string resource filled in with tagTitle;
 * TitleCellHolderFactory builds the holder, and bind sets its text view.
 */
package app.tag.edit

import android.view.View
import android.widget.TextView
import common.ui.UIUtils
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import java.util.Locale
import sg.olaa.chat.R

class TitleCell(var tagTitle: String): ListItem<TitleCell.TitleCellHolder>() {
    fun refresh(refresh: Boolean) {
    }

    override fun getLayoutRes(): Int
        = R.layout.edittag_title_cell_layout

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TitleCellHolder> = TitleCellHolderFactory

    class TitleCellHolder(itemView: View) : ItemViewHolder(itemView) {
        val label = itemView.findViewById<TextView>(R.id.text)!!
    }

    override fun bind(holder: TitleCellHolder) {
        // Formats with the device's default locale, and tagTitle fills the resource's placeholder;
        // if the resource has no placeholder, it is shown unchanged.
        val text = String.format(Locale.getDefault(), UIUtils.getString(R.string.edit_tag_listadd), tagTitle)
        holder.label.text = text
    }
}
