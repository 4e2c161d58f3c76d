/*
 * Singleton creator that wraps an inflated row view in an AddressHideHolder; AddressHideItem hands
 * it out for its rows.
 */
package app.address.adapter

import android.view.View
import app.recycler.items.ViewHolderFactory

object AddressHideHolderFactory : ViewHolderFactory.ViewHolderCreator<AddressHideItem.AddressHideHolder> {
    override fun createViewHolder(view: View): AddressHideItem.AddressHideHolder {
        return AddressHideItem.AddressHideHolder(view)
    }
}
