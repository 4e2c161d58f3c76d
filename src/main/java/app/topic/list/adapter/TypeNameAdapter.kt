/*
 * Shows a section heading row whose text is the typeName given at construction. bind() copies that
 * text into the holder's TextView, and the holder is an inner class created through
 * TypeNameHolderFactory with this item.
 */
package app.topic.list.adapter

import android.view.View
import android.widget.TextView
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

class TypeNameAdapter(private val typeName: String) : ListItem<ItemViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.item_topic_space_textl

    override fun bind(holder: ItemViewHolder) {
        (holder as TypeNameHolder).apply {
            contentView.text = typeName
        }
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TypeNameHolder> = TypeNameHolderFactory(this)

    inner class TypeNameHolder(view: View) : ItemViewHolder(view) {
        val contentView: TextView = itemView.findViewById(R.id.topic_type_tv)!!
    }
}
