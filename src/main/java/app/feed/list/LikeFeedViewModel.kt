/*
 * Pages through the moments the user liked: setLoading queries from the stored cursor and current
 * location, and LikeListCallback writes cursor, hasMore and lastLoadTime back here.
 */
package app.feed.list

import app.graphql.LikeListByTypeQuery as GetLikeListByTypeQuery
import app.data.model.ContentType
import e.b.a.c.a_2
import e.b.a.h_2
import e.b.a.m_2
import common.thread.BackgroundExecutor
import e.n.c.cement.viewmodel.CementViewModel
import app.location.LocationHelper
import e.n.c.network.ApolloClientUtils

class LikeFeedViewModel : CementViewModel() {

    var queryWatcher: m_2<GetLikeListByTypeQuery.Data>? = null

    var cursor = "0"
    /**
     * Not the paging flag; LikeListCallback clears it after the first refresh that returns items,
     * and until then failures and empty refreshes send the like.empty event.
     */
    var hasMore = true
    var lastLoadTime = System.currentTimeMillis()

    fun reload(showLoading: Boolean) {
        // reload(false) keeps the current cursor, because setLoading resets it to "0" only when
        // refresh is true.
        pages.value = 1
        setLoading(showLoading)
    }

    /**
     * lastLoadTime starts at construction and moves only on a successful refresh, so after a load
     * at t any call past t + 900000 ms triggers a refresh.
     */
    fun refreshIfStale() {
        // 15 minutes
        if (System.currentTimeMillis() - lastLoadTime > 900000L) {
            setLoading(true)
        }
    }

    override fun setLoading(refresh: Boolean) {
        if (refresh) cursor = "0"
        val lat = LocationHelper.getInstance().currentLocation?.latitude
        val lng = LocationHelper.getInstance().currentLocation?.longitude

        queryWatcher?.a()

        queryWatcher = ApolloClientUtils.getInstance().apolloClient.a<GetLikeListByTypeQuery.Data>(
                GetLikeListByTypeQuery.newBuilder()
                        .after(cursor)
                        .likeType(ContentType.MOMENT)
                        .lat(lat)
                        .lng(lng)
                        .build()).a(a_2.a)

        queryWatcher?.a(h_2(LikeListCallback(this, refresh), BackgroundExecutor.a()))
    }

}
