/*
 * Shows one address row in a selectable list. The item supplies a layout resource and a factory
 * that builds a SelectedAddressHolder through SelectedAddressHolderCreator. bind then fills that
 * holder from the AddressInfo and shows the check icon only on the selected row.
 */
package app.address.adapter

import android.view.View
import android.widget.ImageView
import app.location.AddressInfo
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

//Search address model

class SelectedAddressItem(var selectedId: String?, var place:AddressInfo) : ListItem<ItemViewHolder>() {
    /**
     * Looks up the row's three views once per holder; each `!!` throws if the inflated layout
     * lacks that id.
     */
    class SelectedAddressHolder(itemView: View) : ItemViewHolder(itemView) {
        val selectedIcon = itemView.findViewById<ImageView>(R.id.selected_iv)!!
        val nameView: OlaaTextView = itemView.findViewById(R.id.search_address_name_tv)!!
        val descView: OlaaTextView = itemView.findViewById(R.id.search_address_desc_tv)!!
    }

    override fun bind(holder: ItemViewHolder) {
        holder as SelectedAddressHolder
        // The row counts as selected when selectedId matches the place's address field, not its
        // city or district.
        holder.selectedIcon.visibility = if(selectedId == place.address) View.VISIBLE else View.GONE
        holder.nameView.text = place.city
        holder.descView.text = place.district
    }

    /**
     * A new factory is built on each call; it delegates to the shared SelectedAddressHolderCreator
     * object.
     */
    override fun createViewHolderFactory(): ViewHolderFactory<ItemViewHolder> = ViewHolderFactory { SelectedAddressHolderCreator.createViewHolder(it) }
    override fun getLayoutRes(): Int = R.layout.item_address_selected

}
