/*
 * Holds the profile feed paging state and starts its network query. refresh marks the list as
 * loading and calls setLoading, which queries moment posts for uid from the current cursor and
 * location and hands the result to MyFeedLikeListCallback. That callback writes cursor,
 * lastRefreshTime and emptyEventEnabled back, so each load continues from the previous page.
 */
package app.feed.list

import android.text.format.DateUtils
import app.graphql.PostListQuery
import app.data.model.ContentType
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import e.n.c.cement.viewmodel.CementViewModel
import app.location.LocationHelper
import e.n.c.network.ApolloClientUtils
import app.util.StringUtils
import common.thread.BackgroundExecutor

class MyFeedViewModel : CementViewModel() {
    var uid: String? = null
    var pendingCall: ApolloQueryCall<PostListQuery.Data>? = null
    var hasMore = false
    var cursor = "0"
    var emptyEventEnabled = true
    var lastRefreshTime = System.currentTimeMillis()
    var statusText :String = ""

    override fun setLoading(needClear: Boolean) {
        // A clearing load restarts from cursor "0"; loading more keeps the cursor set by the last
        // response.
        if (needClear) {
            cursor = "0"
        }
        if (StringUtils.isEmpty(uid)) { //没有传入UID
            if (needClear) { //空结果
                pages.value = 3
            } else { //加载错误
                pages.value = 6
            }
            return
        }
        val lat = LocationHelper.getInstance().currentLocation?.latitude
        val lon = LocationHelper.getInstance().currentLocation?.longitude
        // Any earlier query is cancelled so that an older request is not left running next to the
        // new one.
        if (pendingCall != null) {
            pendingCall!!.cancel()
        }
        pendingCall = ApolloClientUtils.getInstance().apolloClient.query<PostListQuery.Data>(
                PostListQuery.builder().after(cursor).ptype(ContentType.MOMENT).uid(uid!!).lat(lat).lng(lon).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        pendingCall?.enqueue(ApolloCallback(MyFeedLikeListCallback(this, needClear), BackgroundExecutor.getInstance()))
    }

    fun refresh(needClear: Boolean) {
        //加载中
        pages.value = 1
        setLoading(needClear)
    }

    fun refreshIfStale(){
        // For example, with the last refresh 16 minutes ago the difference exceeds the 15-minute
        // limit and a clearing refresh runs; at exactly 15 minutes nothing happens.
        if(System.currentTimeMillis() - lastRefreshTime > DateUtils.MINUTE_IN_MILLIS * 15 ){
            refresh(true)
        }
    }

    override fun onCleared() {
        if (pendingCall != null) {
            pendingCall!!.cancel()
        }
    }
}
