/*
 * Observer that appends each place from a search response to the activity's adapter. It then
 * stores the next page token and turns paging on or off from it. Rows are added only when the
 * response message is empty and data is present. The token update and finishLoading still run on
 * every response.
 */
package app.address.adapter

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.location.PlaceSearchApi
import app.recycler.items.FeedAdapter
import com.zenrodor.colombo.address.AddressSearchActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import sg.olaa.chat.R

class AddressSearchActivityObserver internal constructor(private val activity: AddressSearchActivity, private val adapter: FeedAdapter) : Observer<PlaceSearchApi.PlaceSearchResult> {
    override fun onChanged(result: PlaceSearchApi.PlaceSearchResult) {
        val results = result.results
        if (TextUtils.isEmpty(results?.message)) {
            val data = results?.data
            if (data != null) {
                var token: String?
                for (place in data) {
                    // Each row gets the activity's current address item name, which may be null
                    // when no address item is set.
                    token = activity.addressItem?.name
                    val item = SelectedAddressItem(token, place)
                    val position = adapter.insertItem(item)
                    adapter.notifyItemInserted(position)
                    adapter.notifyModelsChanged()
                }
            }
        }
        activity.pageToken = result.nextPageToken
        val token = activity.pageToken
        adapter.setLoadEnabled(!TextUtils.isEmpty(token))
        val recyclerView = activity.findViewById<LoadMoreRecyclerView>(R.id.recyclerView2)
        recyclerView!!.finishLoading()
    }
}
