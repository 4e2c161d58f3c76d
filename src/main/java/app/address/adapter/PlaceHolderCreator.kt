/*
 * Builds the search-result view holder (AddressSearchItem.AddressSearchHolder) from an inflated
 * row view, so a ViewHolderFactory can create rows.
 */
package app.address.adapter

import android.view.View
import app.recycler.items.ViewHolderFactory

object PlaceHolderCreator: ViewHolderFactory.ViewHolderCreator<AddressSearchItem.AddressSearchHolder> {
    override fun createViewHolder(view: View): AddressSearchItem.AddressSearchHolder {
        return AddressSearchItem.AddressSearchHolder(view)
    }
}
