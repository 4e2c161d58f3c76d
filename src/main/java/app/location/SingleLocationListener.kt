/*
 * One-shot LocationManager listener that stores the first fix on LocationHelper and delivers it to
 * the given callback. It unregisters itself before handling the fix, so later updates are ignored;
 * provider and status changes are only logged.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.galravan.mdlog.MDLog

/**
 * 单次定位监听
 */
internal class SingleLocationListener(private val locator: LocationHelper, private val listener: LocationHelper.LocationCallback) : LocationListener {

    override fun onLocationChanged(location: Location) {
        // Removing updates first keeps later fixes from delivering a second time.
        locator.locationManager.removeUpdates(this)
        if (location != null) {
            locator.setCurrentLocation(location)
            locator.deliverLocation(location, listener)
            MDLog.d(
                "Location",
                "getCurrentLocation is $location"
            )
        } else {
            listener.onLocationError()
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        MDLog.d(
            "Location",
            "onStatusChanged"
        )
    }

    override fun onProviderEnabled(provider: String) {
        MDLog.d(
            "Location",
            "onProviderEnabled"
        )
    }

    override fun onProviderDisabled(provider: String) {
        MDLog.d(
            "Location",
            "onProviderDisabled"
        )
    }

}
