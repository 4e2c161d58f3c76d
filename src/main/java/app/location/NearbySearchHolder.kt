/*
 * Holds one mutable live value that carries a single address lookup resource.
 */
package app.location

import androidx.lifecycle.MutableLiveData

class NearbySearchHolder {
    var liveData: MutableLiveData<Resource<AddressInfo>> = MutableLiveData()
}
