package app.location

import android.location.Location
import androidx.lifecycle.Observer

/**
 * 地址解析回调
 */
internal class AddressResolveCallback<T>(private val owner: LocationResultListener, private val location: Location) : Observer<T> {

    /**
     * The cast fails unless the observed value is a PlaceSearchResult. Only the first entry is
     * posted, with the device coordinates. Empty data posts a failure.
     */
    override fun onChanged(t: T) {
        val placeResult = t as PlaceSearchApi.PlaceSearchResult
        val result = placeResult.results ?: run {
            owner.owner.liveData.value = Resource("get address fail", null)
            return
        }
        val addressInfos = result.data
        if (!addressInfos.isNullOrEmpty()) {
            addressInfos[0].latitude = location.latitude
            addressInfos[0].longitude = location.longitude
            owner.owner.liveData.value = Resource(null, addressInfos[0])
        } else {
            owner.owner.liveData.value = Resource("get address fail", null)
        }
    }
}
