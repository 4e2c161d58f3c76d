/*
 * Singleton creator that wraps an inflated nearby card view in a NearbyCellViewHolder for
 * NearbyCellItem.
 */
package app.nearby.ui

import android.view.View
import app.recycler.items.ViewHolderFactory

object NearbyCellViewHolderFactory : ViewHolderFactory.ViewHolderCreator<NearbyCellItem.NearbyCellViewHolder> {

    override fun createViewHolder(view: View): NearbyCellItem.NearbyCellViewHolder {
        return NearbyCellItem.NearbyCellViewHolder(view)
    }
}
