/*
 * Holds the state of the visitor list screen. setLoading builds a GetVisitorListQuery from the
 * stored cursor and the current location, then enqueues it with a VisitorLoadCallback. That
 * callback fills the LiveData fields and cursor and calls fetchGreetingMap. fetchGreetingMap
 * queries greetings for the given ids, which GreetingMapCallback merges into greetingMap.
 */
package app.visitor.presenter

import androidx.lifecycle.MutableLiveData
import app.bridge.Greeting
import app.graphql.GetVisitorListQuery
import app.graphql.GreetingsByUserIdsQuery
import app.location.LocationHelper
import visitor.callback.GreetingsResponseHandler
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import common.util.DisplayUtils
import e.n.c.cement.viewmodel.CementViewModel
import e.n.c.network.ApolloClientUtils
import common.thread.BackgroundExecutor

class VisitorViewModel : CementViewModel() {
    val greetingMapLive: MutableLiveData<Map<String, Greeting>> =
        MutableLiveData<Map<String, Greeting>>()
    val hasMoreLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val countLive: MutableLiveData<Int> = MutableLiveData<Int>()

    // cache
    var greetingMap: MutableMap<String, Greeting>? = null
    var request: ApolloQueryCall<GetVisitorListQuery.Data>? = null
    /**
     * endCursor of the last page loaded. null asks the server for the first page.
     */
    var cursor: String? = null

    /**
     * A refresh clears cursor so the query starts over. Any earlier call is cancelled before
     * request is replaced.
     */
    public override fun setLoading(isRefresh: Boolean) {
        if (isRefresh) {
            cursor = null
        }
        if (request != null) {
            request!!.cancel()
        }
        // Without a known location, lat and lng are sent as null.
        val location = LocationHelper.getInstance().currentLocation
        var lat: Double? = null
        var lng: Double? = null
        if (location != null) {
            lat = location.latitude
            lng = location.longitude
        }
        val callback = VisitorLoadCallback(this, isRefresh)
        val client = ApolloClientUtils.instance.apolloClient
        val builder = GetVisitorListQuery.newBuilder()
        builder.after(cursor)
        builder.lat(lat)
        builder.lng(lng)
        // NETWORK_ONLY makes Apollo skip its cache, so every load comes from the server.
        request = client.query<GetVisitorListQuery.Data>(builder.build()).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        if (isRefresh) {
            pages.value = 1
        } else {
            pages.value = 4
        }

        request?.enqueue(
            ApolloCallback(
                callback,
                BackgroundExecutor.get()
            )
        )
    }

    /**
     * Cancels the pending visitor-list call when the view model is cleared.
     */
    public override fun onCleared() {
        if (request != null) {
            request!!.cancel()
        }
    }

    fun fetchGreetingMap(userList: List<String>) {
        // An empty list sends no greetings query.
        if (userList.isEmpty()) {
            return
        }
        val callback = GreetingMapCallback(this)
        val client = ApolloClientUtils.instance.apolloClient
        val builder = GreetingsByUserIdsQuery.builder()
        builder.fromIds = userList
        DisplayUtils.checkNotNull(builder.fromIds, "fromIds == null")
        val call = client.query<GreetingsByUserIdsQuery.Data>(
            GreetingsByUserIdsQuery(builder.fromIds)
        ).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)

        call.enqueue(
            ApolloCallback(
                GreetingsResponseHandler(callback),
                BackgroundExecutor.get()
            )
        )
    }
}
