/*
 * List row that shows one line of text. Each bind copies the mutable text field into the holder's
 * title view.
 */
package app.address.adapter

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class AddressHideItem constructor(var text: String) : ListItem<AddressHideItem.AddressHideHolder>() {

    override fun bind(holder: AddressHideHolder) {
        holder.titleView.text = text
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<AddressHideHolder> {
        return AddressHideHolderFactory
    }

    override fun getLayoutRes(): Int
        = R.layout.item_address_hide


    class AddressHideHolder(itemView: View) : ItemViewHolder(itemView) {
        val titleView: OlaaTextView
        init {
            // Throws while the holder is built if item_address_hide has no search_text_tv, so the
            // layout and this id must stay in step.
            titleView = itemView.findViewById(R.id.search_text_tv)!!
        }
    }
}
