/*
 * Provides a search overlay inside AddressSearchActivity. When shown it dims its background and
 * focuses the address input; when hidden it dismisses the keyboard. loadData connects a new
 * FeedAdapter, the cancel, clear and background taps, the text watcher and the load-more listener.
 * search reads the fragment's keyword and pageToken fields and runs either a plain nearby search
 * or a keyword search around the activity's shared coordinates. showResults hands a result to the
 * list through the UI queue.
 */
package com.zenrodor.colombo.address

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import com.zenrodor.view.OlaaEditText
import com.zenrodor.view.OlaaTextView
import java.util.Collections
import app.recycler.items.FeedAdapter
import app.location.PlaceSearchApi
import app.location.PlaceSearchApi.PlaceSearchResult
import app.ui2.BaseFragment
import app.graphql.ResourceIds
import app.address.adapter.AddressSearchLoadMoreListener
import app.address.adapter.AddressSearchTextWatcher
import app.address.adapter.CancelSearchClickListener
import app.address.adapter.ClearAddressInputAndPopClick
import app.address.adapter.ClearAddressInputClick
import app.address.adapter.EmptyAwareResultsObserver
import app.address.adapter.FocusAddressInputRunnable
import app.address.adapter.FragmentLocationResultHandler
import app.address.adapter.AddressSearchListObserver as KeywordSearchObserver
import app.address.adapter.SelectedAddressItem
import app.address.adapter.UpdateAddressResultsRunnable
import app.feed.upload.FeedPublishModel
import sg.olaa.chat.R
import widgets.input.keyboard.util.KeyboardUtils

class AddressSearchFragment : BaseFragment() {
    /**
     * Replaced by a new FeedAdapter each time loadData runs.
     */
    var adapter: FeedAdapter? = null
    var addressItem: FeedPublishModel.LocationInfo? = null
    var pageToken: String? = null
    var timestamp: Long = 0
    var keyword: String? = null

    override public fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // #66000000 is black at alpha 0x66 (102 of 255), which dims the activity content
            // behind the overlay.
            this.getView()?.setBackgroundColor(Color.parseColor("#66000000"))
            // Focus is posted to run 200 ms later on the result list's queue rather than applied
            // immediately.
            view!!.findViewById<LoadMoreRecyclerView>(ResourceIds.address_search_result_rv)!!.postDelayed(FocusAddressInputRunnable(this), 200L)
        } else {
            val view = this.getView()
            KeyboardUtils.hideKeyboard(view?.findViewById(R.id.address_input_oet))
        }
    }

    public override fun loadData() {
        this.adapter = FeedAdapter()

        view!!.findViewById<OlaaTextView>(ResourceIds.search_cancel_btn)!!.setOnClickListener(ClearAddressInputAndPopClick(this))
        view!!.findViewById<ImageView>(ResourceIds.input_clear_iv)!!.setOnClickListener(ClearAddressInputClick(this))

        val arguments = this.getArguments()
        // Read with AddressSearchActivity's key, which has the same value as this class's
        // ADDRESS_INPUT_KEY used when the arguments were written.
        this.addressItem = arguments?.getSerializable(AddressSearchActivity.ADDRESS_INPUT_KEY) as FeedPublishModel.LocationInfo?
        view!!.findViewById<LoadMoreRecyclerView>(ResourceIds.address_search_result_rv)!!.setLayoutManager(LinearLayoutManager(this.getActivity()))
        view!!.findViewById<LoadMoreRecyclerView>(ResourceIds.address_search_result_rv)!!.setAdapter(this.adapter)
        // With no item animator, replacing results shows no change animations.
        view!!.findViewById<LoadMoreRecyclerView>(ResourceIds.address_search_result_rv)!!.setItemAnimator(null)
        view!!.findViewById<LoadMoreRecyclerView>(ResourceIds.address_search_result_rv)!!.setOnLoadMoreListener(AddressSearchLoadMoreListener(this))
        view!!.findViewById<OlaaTextView>(ResourceIds.search_cancel_btn)!!.setVisibility(View.VISIBLE)
        val rv = view!!.findViewById<RelativeLayout>(ResourceIds.bottom_cover_rl)!!
        val regionOnClickListener = CancelSearchClickListener(this)

        // Tapping the bottom cover region cancels the search through CancelSearchClickListener.
        rv.setOnClickListener(regionOnClickListener)
        view!!.findViewById<OlaaEditText>(ResourceIds.address_input_oet)!!.addTextChangedListener(AddressSearchTextWatcher(this))
        this.adapter?.addEventHook(FragmentLocationResultHandler(this, SelectedAddressItem.SelectedAddressHolder::class.java))
    }

    fun showResults(result: PlaceSearchResult?) {
        // result must be non-null or the !! throws. The update is posted to the list's message
        // queue instead of running inline.
        view!!.findViewById<LoadMoreRecyclerView>(ResourceIds.address_search_result_rv)!!.post(UpdateAddressResultsRunnable(this, result!!))
    }

    override fun initViews(contentView: View?) {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_address_search
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val ADDRESS_INPUT_KEY = "address_input_key"

        @JvmStatic
        public fun search(addressSearchFragment: AddressSearchFragment) {
            // A null or empty keyword clears the list first, keeping the adapter's hasMore flag,
            // and then runs a nearby search with a null keyword.
            if (addressSearchFragment.keyword.isNullOrEmpty()) {
                val pageToken = addressSearchFragment.pageToken!!
                val placeSearchApi = PlaceSearchApi()

                val adapter = addressSearchFragment.adapter
                if (adapter != null) {
                    adapter.updateModels(Collections.emptyList(), adapter.hasMore)
                }

                val liveData = placeSearchApi.searchNearbyByName(AddressSearchActivity.latitude, AddressSearchActivity.longitude, pageToken, null)
                val observer = EmptyAwareResultsObserver(addressSearchFragment)
                // Observed with the fragment as lifecycle owner, so results stop arriving once it
                // is destroyed.
                liveData.observe(addressSearchFragment, observer)
            } else {

                // The keyword branch does not clear the list; the current rows stay until
                // KeywordSearchObserver receives the result.
                val pageToken = addressSearchFragment.pageToken!!
                val keyword = addressSearchFragment.keyword!!

                val placeSearchApiByKey = PlaceSearchApi()
                val liveDataByKey = placeSearchApiByKey.searchNearbyByName(AddressSearchActivity.latitude, AddressSearchActivity.longitude, pageToken, keyword)
                val observerByKey = KeywordSearchObserver(addressSearchFragment)
                liveDataByKey.observe(addressSearchFragment, observerByKey)
            }
        }
    }
}
