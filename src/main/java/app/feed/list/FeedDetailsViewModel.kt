/*
 * Holds the state of a single feed detail screen and starts its loads. setLoading sends the
 * feed-details query for feedId and uid with the current location. It hands the result to
 * FeedDetailsCallback, which fills feedItem, models and pages. loadMore instead rebuilds the list
 * from FeedCache without a network call.
 */
package app.feed.list

import android.os.Looper
import android.os.Process
import app.graphql.FeedDetailsQuery
import app.feed.cell.BaseFeedItem
import app.feed.cell.ImageFeedItem
import app.feed.like2.FeedCache
import app.feed.model.FeedMoment
import app.feed.model.ImageMoment
import e.n.c.cement.viewmodel.CementState
import e.n.c.cement.viewmodel.CementViewModel
import app.location.LocationHelper
import e.n.c.network.ApolloClientUtils
import androidx.lifecycle.MutableLiveData
import e.b.a.c.a_2
import e.b.a.h_2
import e.b.a.m_2
import app.log.ImLogger
import app.util.StringUtils
import common.thread.BackgroundExecutor

/**
 * Feed details ViewModel.
 */
class FeedDetailsViewModel : CementViewModel() {
    /**
     * Handle of the latest details query; setLoading replaces it on every call.
     */
    private var query: m_2<FeedDetailsQuery.Data>? = null
    var feedId: String? = null
    var uid: String? = null
    var feedItem: FeedMoment? = null
    /**
     * Read by FeedDetailsCallback into each item's footer title.
     */
    var cursor = ""
    // Caution: 初始化为true
    var loadEnabled = true

    val loadingState2 = MutableLiveData<Boolean>()

    override fun setLoading(refresh: Boolean) {
        try {
            ImLogger.i(
                "FeedDetailsViewModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "loadData mFeedId:$feedId,mUid:$uid"
            )
        } catch (e: Exception) {
            println("logi:" + e.message)
        }

        // No query is sent until both ids are set; setLoading then returns without posting any
        // state.
        if (StringUtils.isEmpty(feedId) || StringUtils.isEmpty(uid)) {
            return
        }

        // Both stay null when there is no current location and are passed to the query that way.
        val lat = LocationHelper.getInstance().currentLocation?.latitude
        val lng = LocationHelper.getInstance().currentLocation?.longitude

        query?.a()
        query = ApolloClientUtils.instance.apolloClient.a<FeedDetailsQuery.Data>(
            FeedDetailsQuery.builder().feedId(feedId!!).uid(uid!!).lat(lat).lng(lng).build()
        ).a(a_2.a)

        // The refresh flag travels into the callback, which uses it to pick the pages value and
        // the refresh flag of the posted state.
        query?.a(h_2(FeedDetailsCallback(this, refresh), BackgroundExecutor.handler()))
    }

    /**
     * Shows the cached feed of [feedId] when it is an image moment.
     */
    fun loadMore() {
        // Re-enables loading; FeedDetailsCallback clears it again when the next query returns.
        loadEnabled = true

        feedId?.let {
            val feed = FeedCache.getFeed(it)
            val items = mutableListOf<BaseFeedItem>()

            // Only an image moment is shown. Any other cache result, or a null feedId, posts
            // nothing, and the posted state is always marked as a refresh.
            if (feed is ImageMoment) {
                val item = ImageFeedItem(feed)
                item.cursor = "user_details"
                items.add(item)

                val state = CementState(page, pageSize, true, false, items)
                models.setValue(state)
            }
        }
    }
}
