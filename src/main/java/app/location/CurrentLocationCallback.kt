/*
 * Receives a single fused-location result and hands it on to LocationHelper. Updates are removed
 * before anything else, so later fixes never reach this callback again. The shared BooleanRef is
 * set once a fix is delivered, which tells the paired LocationTimeoutTask not to fall back to
 * requestLocation.
 */
package app.location

import android.annotation.SuppressLint
import com.galravan.mdlog.MDLog
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlin.jvm.internal.Ref

/**
 * 单次定位回调
 */
internal class CurrentLocationCallback(private val locator: LocationHelper, private val state: Ref.BooleanRef, private val listener: LocationHelper.LocationCallback) : LocationCallback() {

    @SuppressLint("MissingPermission")
    override fun onLocationResult(locationResult: LocationResult) {
        locator.fusedLocationClient.removeLocationUpdates(this)
        if (locationResult != null) {
            for (location in locationResult.locations) {
                if (location != null) {
                    state.element = true
                    locator.setCurrentLocation(location)
                    locator.deliverLocation(location, listener)
                    MDLog.d(
                        "Location",
                        "getCurrentLocation is $locationResult"
                    )
                } else {
                    // A null entry falls back to LocationHelper.requestLocation with the same
                    // listener.
                    locator.requestLocation(listener)
                }
            }
        } else {
            listener.onLocationError()
        }
    }
}
