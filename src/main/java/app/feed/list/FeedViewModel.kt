/*
 * Drives a topic feed screen. setLoading loads the feed at once, first asks LocationHelper for a
 * location, or shows a location-permission tip item. loadFeed and loadTopicData each build an
 * Apollo GraphQL request and keep its handle in a field. They pass results to
 * TopicFeedListCallback or TopicDetailCallback on the BackgroundExecutor handler, giving this view
 * model back to them. refreshTopic sends a ViewTopicMutation for the current topicId, and after 15
 * minutes since lastLoadTime it reloads both the feed and the detail. loadFeed and refreshTopic
 * read the topicId field, so it must be set before they send anything.
 */
package app.feed.list

import android.Manifest
import android.annotation.SuppressLint
import android.os.Looper
import android.os.Process
import e.n.c.cement.viewmodel.CementState
import e.n.c.cement.viewmodel.CementViewModel
import app.graphql.GetListByTopicQuery
import app.graphql.TopicDetailQuery
import app.graphql.ViewTopicMutation
import app.location.LocationHelper
import app.location.LocationUpdateType
import app.log.ImLogger
import app.nearby.ui.LocationPermissionItem
import e.n.c.network.ApolloClientUtils
import app.recycler.items.ListItem
import app.topic.model.TopicItem
import c.A.N
import app.util.StringUtils
import c.AppContext
import common.thread.BackgroundExecutor
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.h_2
import e.b.a.k_2
import e.b.a.m_2
import sg.olaa.chat.R
import app.util.LogHelper

class FeedViewModel : CementViewModel() {

    /**
     * Topic whose feed is loaded. When it is null or empty, loadFeed only sets pages and returns,
     * and refreshTopic skips the mutation.
     */
    var topicId: String? = null

    /**
     * Handle of the latest feed query. loadFeed and onCleared call a() on it before it is replaced
     * or the model is dropped.
     */
    var feedRequest: m_2<GetListByTopicQuery.Data>? = null
    var detailRequest: m_2<TopicDetailQuery.Data>? = null
    var topicDisposable: k_2<ViewTopicMutation.Data>? = null

    var topicSource: TopicItem? = null

    /**
     * Sent as the query's after argument. loadFeed resets it to "0" on a fresh load.
     */
    var offset = "0"
    var hasMore = true
    /**
     * Reference time for refreshTopic's 15-minute check. It is set when the view model is created.
     */
    var lastLoadTime: Long = System.currentTimeMillis()

    var nextCursor = ""
    var extraParams = ""

    /**
     * Replaces the list with a single LocationPermissionItem that carries the localized permission
     * message. It publishes pages value 3 before the new models state.
     */
    fun showLocationPermissionTip() {
        val items = arrayListOf<ListItem<*>>()
        items.add(LocationPermissionItem().apply { message = AppContext.getContext().getString(R.string.feed_list_location_permission) })
        pages.setValue(3)
        models.setValue(CementState(page, pageSize, true, false, items))
    }

    override fun onCleared() {
        feedRequest?.a()
        detailRequest?.a()
    }

    /**
     * Chooses among three paths. With a known location the feed loads at once. Without one, N.b on
     * ACCESS_FINE_LOCATION picks either a location request, whose LocationRequestCallback keeps
     * isFresh, or the permission tip.
     */
    @SuppressLint("MissingPermission")
    override fun setLoading(isFresh: Boolean) {
        if (LocationHelper.instance.hasLocation()) {
            loadFeed(isFresh)
        } else {
            if (N.b(Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationHelper.instance.getLocation(LocationRequestCallback(this, isFresh), LocationUpdateType.IMMEDIATELY)
            } else {
                showLocationPermissionTip()
            }
        }
    }

    fun loadFeed(isFresh: Boolean) {
        // A fresh load starts again from offset "0"; a later-page load keeps the current offset.
        if (isFresh) {
            offset = "0"
        }
        // Without a topic no request is sent. pages gets 3 for a fresh load and 6 otherwise.
        if (StringUtils.isEmpty(topicId)) {
            if (isFresh) {
                pages.setValue(3)
            } else {
                pages.setValue(6)
            }
            return
        }
        // Both values are null when currentLocation is null, and they are passed to the query as
        // they are.
        val latitude = LocationHelper.instance.currentLocation?.latitude
        val longitude = LocationHelper.instance.currentLocation?.longitude
        // The previous handle has a() called before the field is overwritten, so the field only
        // ever holds the newest request.
        feedRequest?.a()

        feedRequest = ApolloClientUtils.instance.apolloClient.a<GetListByTopicQuery.Data>(
                GetListByTopicQuery.builder()
                        .after(f_2.a(offset))
                        .lat(latitude)
                        .lng(longitude)
                        .topicId(topicId!!)
                        .build()
        ).a(a_2.a)

        // TopicFeedListCallback gets isFresh along with the result, and runs on the
        // BackgroundExecutor handler.
        feedRequest?.a(h_2(TopicFeedListCallback(this, isFresh), BackgroundExecutor.getHandler()))
    }

    /**
     * Sets pages to 1 before setLoading, so that value is published before the location or feed
     * branch runs.
     */
    fun reloadFeed(isRerender: Boolean) {
        pages.setValue(1)
        setLoading(isRerender)
    }

    /**
     * Uses its topicId argument, not the field. An empty value returns without a request.
     * isRerender is passed to TopicDetailCallback.
     */
    fun loadTopicData(topicId: String?, isRerender: Boolean) {
        loge("loadTopicData topicId:$topicId")
        if (StringUtils.isEmpty(topicId)) {
            return
        }
        detailRequest?.a()

        detailRequest = ApolloClientUtils.instance.apolloClient.a<TopicDetailQuery.Data>(
                TopicDetailQuery.builder().topicId(topicId!!).build()
        ).a(a_2.a)

        detailRequest?.a(h_2(TopicDetailCallback(this, isRerender), BackgroundExecutor.getHandler()))
    }

    /**
     * The view mutation is sent only when topicId is non-empty, and it replaces any earlier
     * handle. The reload check does not depend on it. Example: if lastLoadTime is 16 minutes old
     * (960000 ms > 900000 ms) and a location is known, the feed reloads as fresh and the detail
     * loads with isRerender false.
     */
    fun refreshTopic() {
        loge("viewTopic topicId:$topicId")
        if (!StringUtils.isEmpty(topicId)) {
            topicDisposable?.a()
            topicDisposable = ApolloClientUtils.instance.apolloClient.a<ViewTopicMutation.Data>(ViewTopicMutation.builder().topicId(topicId!!).build()).a(a_2.a)
            topicDisposable?.a(h_2(ViewTopicCallback(), BackgroundExecutor.getHandler()))
        }
        if (System.currentTimeMillis() - lastLoadTime > 15 * 60 * 1000) {
            if (LocationHelper.instance.hasLocation()) {
                reloadFeed(true)
                loadTopicData(topicId, false)
            }
        }
    }

    /**
     * Logs through ImLogger with the process id, the current thread id and the main thread id. An
     * Exception thrown while logging goes to LogHelper instead of reaching the caller.
     */
    private fun loge(message: String) {
        try {
            ImLogger.e("TopicFeedListViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("loge:"))
        }
    }

}
