/*
 * Starts the quick say-hi query for a uid and keeps the call it enqueued, so that a new query or
 * clearing the view model can cancel it. Results reach quickData through SayHiQuickDataCallback,
 * which holds this view model as its owner.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import androidx.lifecycle.MutableLiveData
import e.n.c.cement.viewmodel.BaseViewModel
import app.graphql.GetQuickSayHiQuery
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import app.sayhi.model.GreetingData
import app.util.LogHelper
import common.thread.BackgroundExecutor
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import e.b.a.c.a_2

class SayHiQuickViewModel : BaseViewModel() {

    private var disposable: ApolloQueryCall<GetQuickSayHiQuery.Data>? = null

    var quickData = MutableLiveData<GreetingData>()

    fun queryQuickData(uid: String) {
        try {
            ImLogger.i("querySayHiQuickData", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "querySayHiQuickData $uid")
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logi:"))
        }
        // The previous call is cancelled before its reference is replaced, so at most one query
        // started here is held and cancellable.
        disposable?.cancel()
        disposable = ApolloClientUtils.getInstance().apolloClient
                .query<GetQuickSayHiQuery.Data>(GetQuickSayHiQuery.builder().uid(uid).build())
                .responseFetcher(a_2.a)
        disposable?.enqueue(ApolloCallback(SayHiQuickDataCallback(this), BackgroundExecutor.getInstance()))
    }

    override fun onCleared() {
        // Cancels the call still held when the view model is cleared.
        disposable?.cancel()
    }
}
