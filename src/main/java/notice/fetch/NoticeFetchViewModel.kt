/*
 * Loads the app notice over GraphQL and exposes it through liveData, where null stands for no
 * notice.
 */
package notice.fetch

import androidx.lifecycle.MutableLiveData
import app.graphql.NoticeViewQuery
import app.notice.model.NoticeLoadCallback
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import e.b.a.h_2
import e.n.c.cement.viewmodel.BaseViewModel
import e.n.c.network.ApolloClientUtils
import common.thread.BackgroundExecutor

class NoticeFetchViewModel : BaseViewModel() {
    val liveData = MutableLiveData<NoticeViewQuery.AppNotice>()

    fun fetch() {
        val callback = NoticeFetchCallback(this)
        // NETWORK_ONLY skips any cached response; the result is handed to a NoticeLoadCallback
        // wrapping a new NoticeFetchCallback, with the background executor passed alongside.
        ApolloClientUtils.getInstance().getApolloClient().a<NoticeViewQuery.Data>(NoticeViewQuery.builder().build())
            .a(ApolloResponseFetchers.NETWORK_ONLY)
            .a(h_2(NoticeLoadCallback(callback), BackgroundExecutor.getExecutor()))
    }
}
