/*
 * Requests notification pages from the cursor and current location, handing each response to
 * NotificationListCallback, which writes the next cursor back; unlike the liked-moments model it
 * tracks no load time.
 */
package app.feed.list

import app.graphql.NotificationListQuery as GetNotificationListQuery
import e.b.a.c.a_2
import e.b.a.h_2
import e.b.a.m_2
import common.thread.BackgroundExecutor
import e.n.c.cement.viewmodel.CementViewModel
import app.location.LocationHelper
import e.n.c.network.ApolloClientUtils

class NotificationViewModel : CementViewModel() {

    var queryWatcher: m_2<GetNotificationListQuery.Data>? = null

    var cursor = "0"

    override fun setLoading(refresh: Boolean) {
        // Only a refresh restarts at "0"; otherwise the cursor left by the last success fetches
        // the next page.
        if (refresh) cursor = "0"
        // Both are null when no current location is known and go into the query as they are.
        val lat = LocationHelper.getInstance().currentLocation?.latitude
        val lng = LocationHelper.getInstance().currentLocation?.longitude

        queryWatcher?.a()

        queryWatcher = ApolloClientUtils.getInstance().apolloClient.a<GetNotificationListQuery.Data>(
            GetNotificationListQuery.builder()
                .after(cursor)
                .lat(lat)
                .lng(lng)
                .build()).a(a_2.a)

        queryWatcher?.a(h_2(NotificationListCallback(this, refresh), BackgroundExecutor.a()))
    }

}
