/*
 * Fetches chat title info for a uid and publishes it to titleInfo through SayHiTitleCallback. Each
 * call to queryTitleInfo cancels the query it started before and enqueues a new one.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import androidx.lifecycle.MutableLiveData
import e.n.c.cement.viewmodel.BaseViewModel
import app.graphql.SayHiQuery
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import app.chat.data.ChatState
import app.util.LogHelper
import common.thread.BackgroundExecutor
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import e.b.a.c.a_2

class SayHiTitleViewModel : BaseViewModel() {

    private var disposable: ApolloQueryCall<SayHiQuery.Data>? = null

    var titleInfo = MutableLiveData<ChatState>()

    fun queryTitleInfo(uid: String) {
        try {
            ImLogger.i("querySayHiTitleInfo", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "querySayHiQuickData uid$uid")
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logi:"))
        }
        // Cancelling before replacing the reference means at most one title query started here is
        // held at a time.
        disposable?.cancel()
        disposable = ApolloClientUtils.getInstance().apolloClient
                .query<SayHiQuery.Data>(SayHiQuery.builder().uid(uid).build())
                .responseFetcher(a_2.a)
        disposable?.enqueue(ApolloCallback(SayHiTitleCallback(this), BackgroundExecutor.getInstance()))
    }
}
