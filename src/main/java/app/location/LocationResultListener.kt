/*
 * Turns a location fix into an address and posts the outcome to the owner's liveData as a
 * Resource. A fix starts a nearby-place search whose result AddressResolveCallback handles, while
 * errors post a message with null data.
 */
package app.location

import android.location.Location

/**
 * 定位结果监听
 */
internal class LocationResultListener(val owner: NearbySearchHolder) : LocationHelper.LocationCallback() {

    override fun onLocationReceived(location: Location) {
        location?.run {
            if (LocationHelper.isSimulating()) {
                // Overwriting the Location itself means AddressResolveCallback later copies the
                // simulated coordinates into the address too.
                latitude = LocationHelper.getSimulatedLat()
                longitude = LocationHelper.getSimulatedLng()
            }
            PlaceSearchRepository().searchNearby(this.latitude, this.longitude, null).observeForever(
                AddressResolveCallback(
                    this@LocationResultListener, this
                )
            )
        }
    }

    override fun onLocationError() {
        owner.liveData.value = Resource("getLocationFail", null)
    }

    override fun onLocationDisabled() {
        owner.liveData.value = Resource("GPSisNotOpen", null)
    }

}
