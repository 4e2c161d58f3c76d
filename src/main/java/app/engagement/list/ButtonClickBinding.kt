/*
 * Opens app settings from the location-permission row. It gives the adapter the holder's
 * gotoOpenButton as the only clickable view, and a click on that button calls
 * DeviceIdProvider.openAppSettings().
 */
package app.engagement.list

import android.view.View
import android.widget.Button
import app.adapter.click.ItemClickBinder
import core.framework.util.DeviceIdProvider
import app.nearby.ui.LocationPermissionItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

internal class ButtonClickBinding(type: Class<*>) : ItemClickBinder<ItemViewHolder>(type) {

    override fun getClickableViews(viewHolder: ItemViewHolder): List<Button> {
        // Both methods cast the holder to LocationPermissionViewHolder, so this binder must be
        // registered only for that holder type; any other holder would throw a ClassCastException.
        val holder = viewHolder as LocationPermissionItem.LocationPermissionViewHolder
        return mutableListOf(holder.gotoOpenButton)
    }

    override fun onItemClick(view: View, viewHolder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        val holder = viewHolder as LocationPermissionItem.LocationPermissionViewHolder
        if (view == holder.gotoOpenButton) {
            DeviceIdProvider.openAppSettings()
        }
    }
}
