/*
 * Binds clicks for the location-permission list cell through ItemClickBinder: getClickableViews
 * supplies the views to watch, and onItemClick receives each click together with the view that was
 * tapped.
 */
package app.explore.nearby

import android.view.View
import app.adapter.click.ItemClickBinder
import core.framework.util.DeviceIdProvider
import app.nearby.ui.LocationPermissionItem as LocationPermissionModel
import app.recycler.items.ListItem

/**
 * Location-permission cell: its only clickable view is the button, which calls
 * DeviceIdProvider.openAppSettings.
 */
class ButtonClickHandler(holderClass: Class<LocationPermissionModel.LocationPermissionViewHolder>) :
    ItemClickBinder<LocationPermissionModel.LocationPermissionViewHolder>(holderClass) {
    override fun onItemClick(
            view: View,
            viewHolder: LocationPermissionModel.LocationPermissionViewHolder,
            position: Int,
            rawModel: ListItem<*>
    ) {
        // The tapped view is compared with the holder's button, so a click reported for any other
        // view is ignored.
        if (view == viewHolder.gotoOpenButton) {
            DeviceIdProvider.openAppSettings()
        }
    }

    override fun getClickableViews(viewHolder: LocationPermissionModel.LocationPermissionViewHolder): List<View> {
        return mutableListOf(
                viewHolder.gotoOpenButton
        )
    }
}
