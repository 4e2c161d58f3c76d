/*
 * Holds the paging and location state for the main feed and starts its network queries. setLoading
 * is the entry point. With a known location it calls loadFeed directly; otherwise it either shows
 * the permission tip row or asks LocationHelper for a location, whose callback then calls
 * loadFeed. loadFeed keeps one query in flight at a time. FeedQueryCallback writes cursor, hasMore
 * and lastLoadTime back here before it publishes rows through models and a status code through
 * pages.
 */
package app.feed

import android.Manifest
import android.annotation.SuppressLint
import android.os.Looper
import android.os.Process
import app.graphql.FeedQuery
import app.nearby.event.FeedRefreshEvent
import app.nearby.ui.LocationPermissionItem
import app.recycler.items.ListItem
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import c.AppContext
import common.thread.BackgroundExecutor
import common.util.DisplayUtils
import e.n.c.cement.viewmodel.CementState
import e.n.c.cement.viewmodel.CementViewModel
import app.location.LocationHelper
import app.location.LocationUpdateType
import e.n.c.network.ApolloClientUtils
import app.log.ImLogger
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

class FeedViewModel : CementViewModel() {

    /**
     * The call is kept so that a newer request, or onCleared, can cancel the query that is still
     * running.
     */
    private var queryWatcher: ApolloQueryCall<FeedQuery.Data>? = null

    /**
     * This value is sent as the query's channel name, and it stays empty unless a caller sets it
     * before loading.
     */
    var feedType: String = ""

    /**
     * The value "0" asks for the first page. FeedQueryCallback replaces it with the end cursor of
     * each response.
     */
    var cursor = "0"

    // Marks a coordinate that could not be read from the current location
    var fallbackCoordinate = 1000.0

    var lastLoadTime: Long = System.currentTimeMillis()

    /**
     * Starts true and is cleared by the first refresh that returns content. It decides whether the
     * empty-feed analytics and the failure event are sent.
     */
    var hasMore: Boolean = true

    /**
     * 15 * 60 * 1000 = 900,000 ms, so this is true once more than fifteen minutes have passed
     * since construction or since the last successful refresh.
     */
    fun isCacheExpired() = System.currentTimeMillis() - lastLoadTime > 15 * 60 * 1000

    /**
     * Replaces the whole list with a single permission tip row and reports no further pages, so
     * paging stops until a new load starts.
     */
    fun showLocationPermissionTip() {
        val items = ArrayList<ListItem<*>>()
        items.add(LocationPermissionItem().apply {
            message = AppContext.getContext().getString(R.string.feed_list_location_permission)
        })
        pages.value = 3
        models.value = CementState(page, pageSize, true, false, items)
    }

    override fun onCleared() {
        queryWatcher?.cancel()
    }

    @SuppressLint("MissingPermission")
    override fun setLoading(refresh: Boolean) {
        if (LocationHelper.instance.hasLocation()) {
            loadFeed(refresh)
        } else {
            // When there is no location yet and no fine-location permission, only the tip is
            // shown. With the permission, an immediate location request continues through
            // FeedLocationCallback.
            if (!DisplayUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationPermissionTip()
            } else {
                LocationHelper.instance.getLocation(FeedLocationCallback(this, refresh), LocationUpdateType.IMMEDIATELY)
            }
        }
    }

    fun loadFeed(refresh: Boolean) {
        // A refresh resets to the first page and announces FeedRefreshEvent before the query is
        // sent.
        if (refresh) {
            cursor = "0"
            EventBus.getDefault().post(FeedRefreshEvent())
            pages.value = 1
        }

        // A missing location makes both coordinates 1000.0. That value is outside the range of any
        // real latitude or longitude, and the check below relies on it.
        val lat = LocationHelper.instance.currentLocation?.latitude ?: fallbackCoordinate
        val lng = LocationHelper.instance.currentLocation?.longitude ?: fallbackCoordinate

        // Without coordinates, no request is sent and only the refresh or load-more error code is
        // published.
        if (lat == fallbackCoordinate || lng == fallbackCoordinate) {
            if (refresh) {
                pages.value = 3
            } else {
                pages.value = 6
            }
        } else {
            val message = "FeedQuery loadData lat:$lat lng:$lng"
            try {
                ImLogger.error("FeedViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, message)
            } catch (e: Exception) {
                println("loge:${e.message}")
            }
            // Cancelling first keeps a single query active, so a slow older response cannot
            // overwrite a newer page.
            queryWatcher?.cancel()
            queryWatcher = ApolloClientUtils.instance.apolloClient.query<FeedQuery.Data>(FeedQuery.builder().apply {
                after(cursor)
                channelName = feedType
                this.lat = lat
                this.lng = lng
            }.build()).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            // NETWORK_ONLY above bypasses the Apollo cache. The callback runs on the background
            // handler and receives the same refresh flag.
            queryWatcher?.enqueue(ApolloCallback(FeedQueryCallback(this, refresh), BackgroundExecutor.handler()))
        }
    }
}
