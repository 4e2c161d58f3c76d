/*
 * Connects a location request to the main feed. A received location starts loadFeed with the
 * stored refresh flag, and an error shows the permission tip row. When location services are off,
 * only a short toast is shown and the list is left unchanged.
 */
package app.feed

import android.location.Location
import android.widget.Toast
import base.util.ToastUtils
import common.util.DisplayUtils
import app.location.LocationHelper
import sg.olaa.chat.R

class FeedLocationCallback(private val viewModel: FeedViewModel, private val refresh: Boolean) : LocationHelper.LocationCallback() {

    override fun onLocationReceived(location: Location) {
        if (location != null) {
            viewModel.loadFeed(refresh)
        } else {
            viewModel.showLocationPermissionTip()
        }
    }

    override fun onLocationDisabled() {
        ToastUtils.show(DisplayUtils.getString(R.string.location_please_open_gps), Toast.LENGTH_SHORT, false)
    }

    override fun onLocationError() {
        viewModel.showLocationPermissionTip()
    }
}
