/*
 * Observer that turns a search response into SelectedAddressItem rows and adds none when the
 * fragment has no address name. With no rows it installs an empty-state item carrying the
 * not-found text; otherwise it clears the empty item. It then replaces the adapter contents while
 * keeping the adapter's footer, and hands the response to the fragment.
 */
package app.address.adapter

import androidx.lifecycle.Observer
import app.chat.item.EmptyStateModel
import app.location.PlaceSearchApi
import app.recycler.items.ListItem
import com.zenrodor.colombo.address.AddressSearchFragment
import sg.olaa.chat.R

class EmptyAwareResultsObserver internal constructor(private val fragment: AddressSearchFragment) : Observer<PlaceSearchApi.PlaceSearchResult> {


    override fun onChanged(result: PlaceSearchApi.PlaceSearchResult) {
        val adapter = mutableListOf<ListItem<*>>()
        val data = result.results?.data
        if (data != null) {
            for (place in data) {
                val location = fragment.addressItem?.name
                if (location != null) {
                    val item = SelectedAddressItem(location, place)
                    adapter.add(item)
                }
            }
        }

        if (adapter.size == 0) {
            val feedAdapter = fragment.adapter
            if (feedAdapter != null) {
                val emptyStateModel = EmptyStateModel(fragment.getString(R.string.word_not_find_address))
                val emptyItem = feedAdapter.emptyItem
                // The old empty item is removed before the new one is assigned, so the old
                // empty-state row does not stay in the list beside the new one.
                if (emptyItem !== emptyStateModel) {
                    if (emptyItem != null) {
                        feedAdapter.removeItem(emptyItem)
                    }
                    feedAdapter.emptyItem = emptyStateModel
                }
            }
        } else {
            fragment.adapter?.setEmptyItem(null)
        }

        fragment.adapter?.let { it.replaceItems(adapter, it.footerItem) }
        fragment.showResults(result)
    }


}
