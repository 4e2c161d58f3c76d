/*
 * Builds the SelectedAddressHolder for a row view; SelectedAddressItem passes it to its
 * ViewHolderFactory to create the rows it binds.
 */
package app.address.adapter

import android.view.View
import app.recycler.items.ViewHolderFactory

object SelectedAddressHolderCreator: ViewHolderFactory.ViewHolderCreator<SelectedAddressItem.SelectedAddressHolder> {
    override fun createViewHolder(view: View): SelectedAddressItem.SelectedAddressHolder {
        return SelectedAddressItem.SelectedAddressHolder(view)
    }
}
