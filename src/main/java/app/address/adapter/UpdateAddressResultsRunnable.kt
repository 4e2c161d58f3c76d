/*
 * Runnable that applies a search response's paging state to the fragment. The next page token
 * becomes keyword, and paging is enabled only when that token is non-empty. It then redraws the
 * adapter and stops the list's loading indicator.
 */
package app.address.adapter

import android.text.TextUtils
import app.location.PlaceSearchApi
import com.zenrodor.colombo.address.AddressSearchFragment
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import sg.olaa.chat.R

class UpdateAddressResultsRunnable internal constructor(private val fragment: AddressSearchFragment, private val result: PlaceSearchApi.PlaceSearchResult) : Runnable {

    override fun run() {
        fragment.keyword = result.nextPageToken
        fragment.adapter?.setLoadEnabled(!TextUtils.isEmpty(fragment.keyword))
        fragment.adapter?.notifyDataSetChanged()
        val recyclerView = fragment.requireView().findViewById<LoadMoreRecyclerView>(R.id.address_search_result_rv)!!
        recyclerView.finishLoading()
    }

}
