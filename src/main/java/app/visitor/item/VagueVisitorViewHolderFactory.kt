/*
 * Stateless singleton that wraps an inflated view in a VagueVisitorViewHolder for
 * VagueVisitorItem's createViewHolderFactory.
 */
package app.visitor.item

import android.view.View
import app.recycler.items.ListAdapter

object VagueVisitorViewHolderFactory : ListAdapter.ViewHolderFactory<VagueVisitorItem.VagueVisitorViewHolder> {
    override fun createViewHolder(v: View): VagueVisitorItem.VagueVisitorViewHolder {
        return VagueVisitorItem.VagueVisitorViewHolder(v)
    }
}
