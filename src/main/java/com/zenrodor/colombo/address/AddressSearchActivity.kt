/*
 * Lets the user pick a nearby place: the activity lists a search entry, a hide-address entry and
 * nearby results, and hosts a search fragment that starts hidden. Coordinates live in companion
 * fields seeded by startForResult and read by both this activity and AddressSearchFragment.
 * loadAddresses turns them into a geohash and serves the first page from
 * PlaceSearchRepository.cache when an entry exists. Otherwise it queries the nearby search
 * endpoint on an IO coroutine, and either LiveData goes to AddressSearchActivityObserver. Event
 * hooks on the adapter handle taps on the three item kinds.
 */
package com.zenrodor.colombo.address

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import c.A.N
import androidx.lifecycle.MutableLiveData
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.log.StringIds
import app.recycler.items.FeedAdapter
import app.analytics.AnalyticsTracker
import app.location.CacheObserver
import app.location.GeoHasher
import app.location.NearbySearchCacheCoroutine
import app.location.PlaceSearchApi
import app.location.PlaceSearchRepository
import app.location.SearchExceptionHandler
import app.location.SearchNearbyContinuation
import app.ui2.BaseActivity
import app.graphql.ResourceIds
import app.address.adapter.AddressHideItem
import app.address.adapter.AddressSearchActivityLoadMoreListener
import app.address.adapter.AddressSearchItem
import app.address.adapter.AddressSearchActivityObserver
import app.address.adapter.FinishWithEmptyResultHandler
import app.address.adapter.LocationInputClickHandler
import app.address.adapter.SelectedAddressItem
import app.address.adapter.SetLocationResultHandler
import app.feed.upload.FeedPublishModel
import kotlinx.coroutines.launch
import sg.olaa.chat.R

class AddressSearchActivity : BaseActivity() {


    public companion object {
        /**
         * Holds the same string as AddressSearchFragment.ADDRESS_INPUT_KEY, which the fragment
         * uses to read the arguments this activity passes it.
         */
        public val ADDRESS_INPUT_KEY: String = "address_input_key"
        /**
         * Process-wide, so every instance and AddressSearchFragment share them. The pair 0.0/0.0
         * is treated as unset.
         */
        var latitude: Double = 0.0
        var longitude: Double = 0.0

        @JvmStatic
        public fun startForResult(activity: BaseActivity, requestCode: Int, addressItem: FeedPublishModel.LocationInfo?) {
            // Coordinates are copied only while both are 0.0, so later launches keep the first
            // position. When they are copied, addressItem must be non-null or the !! throws
            // NullPointerException.
            if (latitude == 0.0 && longitude == 0.0) {
                longitude = addressItem?.longitude!!
                latitude = addressItem?.latitude!!
            }
            val intent = Intent(activity, AddressSearchActivity::class.java)
            intent.putExtra(ADDRESS_INPUT_KEY, addressItem)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    var addressItem: FeedPublishModel.LocationInfo? = null
    /**
     * A null token requests the first page. A non-null token asks for the following page and skips
     * the cache.
     */
    var pageToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_address_search)
        this.setTitle(getString(R.string.word_add_address))
        this.addressItem = this.getIntent().getSerializableExtra(ADDRESS_INPUT_KEY) as FeedPublishModel.LocationInfo?

        val transaction = this.getSupportFragmentManager().beginTransaction()
        // The search fragment starts hidden. The lookup by id must find it in the inflated layout,
        // or the !! throws.
        transaction.hide(this.getSupportFragmentManager().findFragmentById(ResourceIds.address_search_fragment)!!)
        transaction.commit()

        val fragment = this.getSupportFragmentManager().findFragmentById(ResourceIds.address_search_fragment)

        var bundle = Bundle()
        // Gives the fragment the same location under its own key.
        bundle.putSerializable(AddressSearchFragment.ADDRESS_INPUT_KEY, this.addressItem)
        fragment!!.setArguments(bundle)

        // The Ref.ObjectRef holds the adapter so the load-more listener and this method share one
        // reference.
        val adapterRef = Ref.ObjectRef<FeedAdapter>()
        val feedAdapter = FeedAdapter()
        adapterRef.element = feedAdapter

        findViewById<LoadMoreRecyclerView>(ResourceIds.recyclerView2)!!.setAdapter(feedAdapter)
        findViewById<LoadMoreRecyclerView>(ResourceIds.recyclerView2)!!.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

        // Fixed header rows are added in order: the search entry first, then the hide-address
        // entry.
        val searchItem = AddressSearchItem()
        feedAdapter.removeModelAt(feedAdapter.indexOfModel(searchItem))
        feedAdapter.models.add(searchItem)
        feedAdapter.notifyDataChanged()

        val hideItem = AddressHideItem(getString(R.string.word_hide_address))
        feedAdapter.removeModelAt(feedAdapter.indexOfModel(hideItem))
        feedAdapter.models.add(hideItem)
        feedAdapter.notifyDataChanged()

        findViewById<LoadMoreRecyclerView>(ResourceIds.recyclerView2)!!.setOnLoadMoreListener(AddressSearchActivityLoadMoreListener(this, adapterRef))
        // Starts the first page right away, before the event hooks are attached.
        this.loadAddresses(adapterRef.element)
        adapterRef.element.addEventHook(LocationInputClickHandler(this, AddressSearchItem.AddressSearchHolder::class.java))
        adapterRef.element.addEventHook(FinishWithEmptyResultHandler(this, AddressHideItem.AddressHideHolder::class.java))
        adapterRef.element.addEventHook(SetLocationResultHandler(this, SelectedAddressItem.SelectedAddressHolder::class.java))

        var params = Bundle()
        params.putString("page","location.select")
        MDLog.e("FirebaseLog", "event:pv params: $params", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("pv", params)
    }


    /**
     * Builds a geohash of the shared coordinates to key the cache. It then gets a LiveData either
     * from the cache or from the network and binds it to this activity's lifecycle.
     */
    fun loadAddresses(adapter: FeedAdapter) {
        val securityApi = PlaceSearchRepository()
        val latitude = AddressSearchActivity.latitude
        val longitude = AddressSearchActivity.longitude
        val pageToken = this.pageToken
        val liveData: LiveData<PlaceSearchApi.PlaceSearchResult>

        // geohash: interleave longitude/latitude bits, then base32-encode the resulting number
        val geoHash = securityApi.geoHasher
        val latBits = geoHash.getBits(latitude, -90.0, 90.0)
        val lonBits = geoHash.getBits(longitude, -180.0, 180.0)
        val bitString = StringBuilder()
        // Each index adds a longitude bit and then a latitude bit, giving 2 × numBits bits with
        // longitude first.
        for (index in 0 until GeoHasher.numBits) {
            bitString.append(if (lonBits.get(index)) '1' else '0')
            bitString.append(if (latBits.get(index)) '1' else '0')
        }
        // The bit string is parsed as a base-2 number, then written in base 32 with
        // GeoHasher.digits, filling the array from the end backwards.
        var value = java.lang.Long.parseLong(bitString.toString(), 2)
        val chars = CharArray(65)
        val negative = value < 0L
        var pos = 64
        // digits are computed on the negative side so that Long.MIN_VALUE does not overflow
        if (!negative) {
            value = -value
        }
        // Example: a value of 37 becomes -37. -37 % 32 is -5, giving digits[5], and -37 / 32 is
        // -1, which ends the loop and adds digits[1], so the text reads digits[1] then digits[5].
        while (value <= -32L) {
            chars[pos] = GeoHasher.digits[(-(value % 32L)).toInt()]
            value /= 32L
            pos--
        }
        chars[pos] = GeoHasher.digits[(-value).toInt()]
        if (negative) {
            pos--
            chars[pos] = '-'
        }
        // (2 × numBits + 4) / 5 is the count of 5-bit characters rounded up; for example, 40 bits
        // give 8. Shorter results are left-padded with digits[0] as leading zeros.
        val key = String(chars, pos, 65 - pos).padStart((2 * GeoHasher.numBits + 4) / 5, GeoHasher.digits[0])
        // Positions sharing the first 7 characters share one cache entry.
        val item = key.substring(0 ,7)
        val cacheKey = Ref.ObjectRef<String>()
        cacheKey.element = item
        val cachedSearchResult = PlaceSearchRepository.cache.get(cacheKey.element)
        // The cache is used only for the first page; later pages always go to the network.
        if (cachedSearchResult != null && pageToken == null) {
            val cachedLiveDataRef = Ref.ObjectRef<MutableLiveData<PlaceSearchApi.PlaceSearchResult>>()
            cachedLiveDataRef.element = MutableLiveData<PlaceSearchApi.PlaceSearchResult>()
            // The coroutine fills a fresh MutableLiveData using cacheKey, so the caller gets a
            // LiveData in both branches.
            GlobalScope.launch(block = NearbySearchCacheCoroutine(cachedLiveDataRef, cacheKey, null))
            liveData = cachedLiveDataRef.element
        } else {
            val urlRef = Ref.ObjectRef<String>()
            // Results are ranked by distance from the shared coordinates.
            urlRef.element = PlaceSearchApi.baseUrl + "nearbysearch/json?location=" + latitude + "," + longitude +
                    "&rankby=distance&key=" + N.d(StringIds.places_api_key)
            if (pageToken != null) {
                urlRef.element = urlRef.element + "&pagetoken=" + pageToken
            }

            val liveDataRef = Ref.ObjectRef<MutableLiveData<PlaceSearchApi.PlaceSearchResult>>()
            liveDataRef.element = MutableLiveData<PlaceSearchApi.PlaceSearchResult>()

            val exceptionHandler = SearchExceptionHandler(liveDataRef.element)
            // Runs on Dispatchers.IO. Failures go to SearchExceptionHandler, which holds the same
            // LiveData the observer reads.
            GlobalScope.launch(Dispatchers.IO.plus(exceptionHandler), block = SearchNearbyContinuation(securityApi, urlRef, liveDataRef, null))
            liveData = liveDataRef.element
            // Only first-page responses reach CacheObserver under the 7-character key, which
            // matches the cache lookup above.
            if (pageToken == null) {
                liveData.observeForever(CacheObserver(cacheKey.element))
            }
        }
        // Bound to the activity's lifecycle, so updates stop reaching the adapter once the
        // activity is destroyed.
        val observer = AddressSearchActivityObserver(this, adapter)
        liveData.observe(this, observer)
    }


}
