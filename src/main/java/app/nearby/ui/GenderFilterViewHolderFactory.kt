/*
 * Stateless singleton that wraps an inflated filter row view in a GenderFilterViewHolder for
 * GenderFilterItem.
 */
package app.nearby.ui

import android.view.View
import app.recycler.items.ViewHolderFactory

object GenderFilterViewHolderFactory : ViewHolderFactory.ViewHolderCreator<GenderFilterItem.GenderFilterViewHolder> {

    override fun createViewHolder(view: View): GenderFilterItem.GenderFilterViewHolder {
        return GenderFilterItem.GenderFilterViewHolder(view)
    }
}
