/*
 * Handles taps on the blurred visitor cells by opening the visitor pay flow for the fragment's
 * activity. Only the whole cell is registered as clickable. Unlike SeeMoreClickListener, this
 * handler does not observe the flow's result, so a success here does not refresh the list.
 */
package app.visitor.item

import android.view.View
import app.data.model.ChatEntrySource
import app.recycler.items.ListItem
import app.adapter.click.ItemClickBinder
import app.res.PayManager

class SeeMoreCellHandler(val owner: VisitorFragment, viewHolderType: Class<VagueVisitorItem.VagueVisitorViewHolder>) : ItemClickBinder<VagueVisitorItem.VagueVisitorViewHolder>(viewHolderType) {

    override fun onItemClick(view: View, viewHolder: VagueVisitorItem.VagueVisitorViewHolder, position: Int, rawModel: ListItem<*>) {
        // The cast throws if a model of another type is bound to this view holder.
        rawModel as VagueVisitorItem
        if (view == viewHolder.itemView) {
            val activity = owner.getActivity()
            // With no activity the fragment is detached, so the tap is dropped.
            if (activity != null) {
                PayManager.openCommodityType(ChatEntrySource.VISITOR, activity, PayManager.PaySource.VISITORS)
            }
        }
    }

    override fun getClickableViews(viewHolder: VagueVisitorItem.VagueVisitorViewHolder): List<View> {
        return listOf(viewHolder.itemView)
    }
}
