/*
 * Handles a location lookup for the feed. A received location loads the feed with the stored
 * refresh flag, an error shows the permission tip, and disabled location shows a short toast
 * asking for GPS.
 */
package app.feed.list

import android.location.Location
import android.widget.Toast
import common.util.DisplayUtils
import app.location.LocationHelper
import sg.olaa.chat.R
import base.util.ToastUtils

class LocationRequestCallback(private val viewModel: FeedViewModel, private val refresh: Boolean) : LocationHelper.LocationCallback() {
    override fun onLocationReceived(location: Location) {
        if (location != null) {
            viewModel.loadFeed(refresh)
        } else {
            viewModel.showLocationPermissionTip()
        }
    }

    override fun onLocationError() {
        viewModel.showLocationPermissionTip()
    }

    override fun onLocationDisabled() {
        ToastUtils.show(DisplayUtils.getString(R.string.location_please_open_gps), Toast.LENGTH_SHORT, false)
    }

}
