/*
 * Singleton creator that wraps an inflated permission row view in a LocationPermissionViewHolder
 * for LocationPermissionItem.
 */
package app.nearby.ui

import android.view.View
import app.recycler.items.ViewHolderFactory

object LocationPermissionViewHolderFactory : ViewHolderFactory.ViewHolderCreator<LocationPermissionItem.LocationPermissionViewHolder> {

    override fun createViewHolder(view: View): LocationPermissionItem.LocationPermissionViewHolder {
        return LocationPermissionItem.LocationPermissionViewHolder(view)
    }
}
