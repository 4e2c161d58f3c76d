/*
 * Links LocationHelper results to LocationTracker. A received location is forwarded for upload,
 * while the disabled and error outcomes do nothing and leave the next attempt to the tracker's
 * retry task.
 */
package app.location

import android.location.Location
import com.galravan.mdlog.MDLog

class LocationResultCallback(locationTracker: LocationTracker) :
        LocationHelper.LocationCallback() {

    private val locationTracker = locationTracker


    override fun onLocationReceived(location: Location) {
        MDLog.d("Location", "location success go to upload")
        locationTracker.forwardLocation(location)
    }

    override fun onLocationDisabled() {

    }

    override fun onLocationError() {

    }

}
