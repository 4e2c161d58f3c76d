/*
 * Read-only search box row. Binding disables and unfocuses the input and shows a cover view over
 * it, so taps land on the cover instead of the text field.
 */
package app.address.adapter

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.zenrodor.view.OlaaEditText
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class AddressSearchItem : ListItem<AddressSearchItem.AddressSearchHolder>() {


    override fun bind(holder: AddressSearchHolder) {
        holder.etInput.isEnabled = false
        holder.etInput.isFocusable = false
        holder.coverView.visibility = View.VISIBLE
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<AddressSearchHolder> {
        return PlaceHolderCreator
    }

    override fun getLayoutRes(): Int
        = R.layout.item_address_search

    class AddressSearchHolder(itemView: View) : ItemViewHolder(itemView) {
        /**
         * Both views are looked up once when the holder is built, and each lookup throws if
         * item_address_search lacks its id. LocationInputClickHandler uses the cover view as its
         * click target.
         */
        val etInput: OlaaEditText = itemView.findViewById(R.id.address_input_oet)!!
        val coverView: View = itemView.findViewById(R.id.cover_view)!!

        init {
            itemView.findViewById<OlaaTextView>(R.id.search_cancel_btn)
        }
    }
}
