/*
 * Watches the fragment's address input and drives search from it. Empty text hides the clear
 * button and the result list, and cancels any pending search. Any other text shows both, clears
 * keyword and stores the typed text as pageToken. It then searches at once or after a delay, using
 * fragment.timestamp as the shared record of the last edit.
 */
package app.address.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.zenrodor.colombo.address.AddressSearchFragment
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import sg.olaa.chat.R

class AddressSearchTextWatcher internal constructor(private val fragment: AddressSearchFragment) : TextWatcher {

    /**
     * Delayed search posted on the result list. The isAdded check skips it if the fragment was
     * detached before the delay ended.
     */
    private val trailingSearch = Runnable { if (fragment.isAdded) AddressSearchFragment.search(fragment) }

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString()
        if (TextUtils.isEmpty(text)) {
            val input_clear_iv = fragment.requireView().findViewById<ImageView>(R.id.input_clear_iv)!!
            input_clear_iv.visibility = View.GONE
            val address_search_result_rv = fragment.requireView().findViewById<LoadMoreRecyclerView>(R.id.address_search_result_rv)!!
            address_search_result_rv.visibility = View.GONE
            // Cancelling here stops a deferred search from running for text the user has already
            // erased.
            address_search_result_rv.removeCallbacks(trailingSearch)
            return
        }
        val address_search_result_rv = fragment.requireView().findViewById<LoadMoreRecyclerView>(R.id.address_search_result_rv)!!
        address_search_result_rv.visibility = View.VISIBLE
        val input_clear_iv = fragment.requireView().findViewById<ImageView>(R.id.input_clear_iv)!!
        input_clear_iv.visibility = View.VISIBLE
        // keyword holds the next page token that UpdateAddressResultsRunnable sets, so clearing it
        // drops the previous query's paging state. The typed text goes into pageToken.
        fragment.keyword = null
        fragment.pageToken = text
        // A search runs at once if more than 500 ms have passed since the previous edit; the
        // timestamp is refreshed on every edit, so edits under 500 ms apart defer it by 500 ms.
        address_search_result_rv.removeCallbacks(trailingSearch)
        if (System.currentTimeMillis() - fragment.timestamp > 500) {
            AddressSearchFragment.search(fragment)
        } else {
            address_search_result_rv.postDelayed(trailingSearch, 500)
        }
        fragment.timestamp = System.currentTimeMillis()
    }
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
