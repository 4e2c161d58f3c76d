/*
 * Observer that rebuilds the fragment's result list from a search response, with one
 * SelectedAddressItem per place. It replaces the adapter contents and then passes the response to
 * the fragment.
 */
package app.address.adapter

import androidx.lifecycle.Observer
import app.location.PlaceSearchApi
import app.recycler.items.ListItem
import com.zenrodor.colombo.address.AddressSearchFragment

class AddressSearchListObserver internal constructor(private val fragment: AddressSearchFragment) : Observer<PlaceSearchApi.PlaceSearchResult> {

    override fun onChanged(result: PlaceSearchApi.PlaceSearchResult) {
        val adapter = mutableListOf<ListItem<*>>()
        val data = result.results?.data
        if (data != null) {
            for (place in data) {
                val location = fragment.addressItem?.name
                // Throws when data is non-empty but the fragment has no address item or its name
                // is null.
                val item = SelectedAddressItem(location!!, place)
                adapter.add(item)
            }
        }
        fragment.adapter?.setItems(adapter)
        fragment.showResults(result)
    }

}
