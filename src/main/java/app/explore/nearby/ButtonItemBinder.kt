/*
 * Handles clicks on list items bound to a location-permission holder. getClickableViews registers
 * only the gotoOpenButton view as clickable, and onItemClick opens the app settings screen when
 * that button is clicked.
 */
package app.explore.nearby

import android.view.View
import app.adapter.click.ItemClickBinder
import core.framework.util.DeviceIdProvider
import app.nearby.ui.LocationPermissionItem.LocationPermissionViewHolder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

class ButtonItemBinder(holderClass: Class<*>?) : ItemClickBinder<ItemViewHolder>(holderClass) {

    override fun onItemClick(view: View, viewHolder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        // The cast throws a ClassCastException if any other holder type reaches this binder.
        viewHolder as LocationPermissionViewHolder
        when(view){
            viewHolder.gotoOpenButton -> DeviceIdProvider.openAppSettings()
        }
    }

    override fun getClickableViews(viewHolder: ItemViewHolder): MutableList<View> {
        viewHolder as LocationPermissionViewHolder
        return mutableListOf(viewHolder.gotoOpenButton)
    }
}
