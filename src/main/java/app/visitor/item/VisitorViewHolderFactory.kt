/*
 * Stateless singleton that wraps an inflated view in a VisitorViewHolder for VisitorItem.
 */
package app.visitor.item

import android.view.View
import app.recycler.items.ListAdapter

object VisitorViewHolderFactory : ListAdapter.ViewHolderFactory<VisitorItem.VisitorViewHolder> {
    override fun createViewHolder(v: View): VisitorItem.VisitorViewHolder {
        return VisitorItem.VisitorViewHolder(v)
    }
}
