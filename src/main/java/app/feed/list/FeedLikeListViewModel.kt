/*
 * Loads the paged list of users who liked a post, plus the greetings those users sent. setLoading
 * builds the like-list query from srcId, the saved cursor and the current location, posts a pages
 * value, and hands the result to FeedLikeListCallback. That callback in turn calls fetchGreetings.
 * Greeting results come back through GreetingsMergeCallback into greetings and greetingsLiveData.
 */
package app.feed.list

import app.graphql.UsersWhoLikedPostQuery as GetFeedLikeListQuery
import app.graphql.GreetingsByUserIdsQuery
import app.bridge.Greeting
import app.data.model.ContentType
import visitor.callback.GreetingsResponseHandler
import e.n.c.cement.viewmodel.CementViewModel
import app.location.LocationHelper
import e.n.c.network.ApolloClientUtils
import androidx.lifecycle.MutableLiveData
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.h_2
import e.b.a.m_2
import common.thread.BackgroundExecutor

class FeedLikeListViewModel : CementViewModel() {
    private var query: m_2<GetFeedLikeListQuery.Data>? = null
    /**
     * Set from endCursor by the callback; null makes the next query start from the first page.
     */
    var cursor: String? = null
    /**
     * Null until a refresh succeeds; GreetingsMergeCallback merges results into it.
     */
    var greetings: MutableMap<String, Greeting>? = null
    val greetingsLiveData = MutableLiveData<Map<String, Greeting>>()
    val statusLiveData = MutableLiveData<Int>()
    /**
     * setLoading sends it with every query, so setSrcId has to be called before the first load.
     */
    private var srcId = ""

    fun setSrcId(srcId: String) {
        this.srcId = srcId
    }

    override fun onCleared() {
        query?.a()
    }

    override fun setLoading(refresh: Boolean) {
        // Clearing the cursor makes a refresh ask for the list from the start.
        if (refresh) {
            cursor = null
        }

        query?.a()

        val location = LocationHelper.getInstance().currentLocation
        val lat = location?.latitude
        val lng = location?.longitude

        query = ApolloClientUtils.instance.apolloClient.a<GetFeedLikeListQuery.Data>(
            GetFeedLikeListQuery.builder()
                .after(f_2.a(cursor))
                .lat(lat)
                .lng(lng)
                .ptype(ContentType.MOMENT)
                .srcId(srcId)
                .build()
        ).a(a_2.a)

        // Posted before the response: 1 for a refresh, 4 otherwise. The callback follows with 2 or
        // 5 on success, and 3 or 6 on failure.
        if (refresh) {
            pages.setValue(1)
        } else {
            pages.setValue(4)
        }

        query?.a(h_2(FeedLikeListCallback(this, refresh), BackgroundExecutor.handler()))
    }

    fun fetchGreetings(fromIds: MutableList<String>) {
        // A page with no greeted-by users sends no greetings query.
        if (fromIds.isEmpty()) {
            return
        }

        val greetingsMergeCallback = GreetingsMergeCallback(this)
        // Kept in a local rather than in query, so onCleared does not reach it.
        val query = ApolloClientUtils.instance.apolloClient.a<GreetingsByUserIdsQuery.Data>(
            GreetingsByUserIdsQuery.builder().fromIds(fromIds).build()
        ).a(a_2.a)

        query.a(h_2(GreetingsResponseHandler(greetingsMergeCallback), BackgroundExecutor.handler()))
    }
}
