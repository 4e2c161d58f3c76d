/*
 * Drives the greeting list and its summary through four Apollo requests. Each request has its own
 * handle field and a callback class that writes results back into this view model. loadSayHiList
 * pages with cursor, which LoadSayHiListCallback updates from each response, and loadSayHiTitle
 * fills users. loadGreeting and ignoreSayHi send mutations whose callbacks then call
 * loadSayHiTitle. init registers with EventBus and onCleared unregisters, so a Placeholder event
 * forces a full reload only while the view model is alive.
 */
package app.sayhi

import android.util.Log
import e.n.c.placeholder.Placeholder
import app.graphql.GetSayHisQuery
import app.graphql.GreetingInfoQuery
import app.graphql.IgnoreSayHiMutation
import app.graphql.ReadGreetingMutation
import e.n.c.network.ApolloClientUtils
import app.util.StringUtils
import common.thread.BackgroundExecutor
import androidx.lifecycle.MutableLiveData
import e.n.c.cement.viewmodel.CementViewModel
import com.zenrodor.framework.domain.User
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.h_2
import e.b.a.k_2
import e.b.a.m_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 打招呼消息
 */
class SayHiViewModel : CementViewModel() {
    /**
     * Each loader calls a() on the old handle in its field before overwriting it with the new
     * request, and onCleared does the same for all four.
     */
    var uidCall: k_2<IgnoreSayHiMutation.Data>? = null
    var sayHiListCall: m_2<GetSayHisQuery.Data>? = null
    var greetingCall: k_2<ReadGreetingMutation.ReadGreetingData>? = null
    var titleCall: m_2<GreetingInfoQuery.Data>? = null
    var cursor = "0"
    /**
     * Updated only when loadSayHiList restarts from the first page, and refreshIfStale compares
     * against it.
     */
    var lastRefreshTime: Long = 0
    val users = MutableLiveData<List<User>>()
    val uidLiveData = MutableLiveData<String>()

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * The flag is forwarded as loadMore, with forceReload always false.
     */
    override fun setLoading(loadMore: Boolean) {
        loadSayHiList(loadMore, false)
    }

    fun loadGreeting(greetingId: String) {
        Log.i("jdoe","readSayHi $greetingId")
        if (StringUtils.isEmpty(greetingId)) {
            return
        }
        greetingCall?.a()
        val apolloClient = ApolloClientUtils.instance.apolloClient
        greetingCall = apolloClient.a<ReadGreetingMutation.ReadGreetingData>(ReadGreetingMutation(greetingId)).a(a_2.a)
        greetingCall?.a(h_2(ReadSayHiCallback(this), BackgroundExecutor.handler()))
    }


    fun loadSayHiTitle() {
        titleCall?.a()
        val apolloClient = ApolloClientUtils.instance.apolloClient
        titleCall = apolloClient.a(GreetingInfoQuery())
        titleCall?.a(h_2(SayHiTitleCallback2(this), BackgroundExecutor.handler()))
    }

    fun refreshIfStale() {
        val current = System.currentTimeMillis()
        // 5 * 60 * 1000 is 300000 ms. A call 300001 ms after the last restart reloads, while one
        // exactly 300000 ms after does not.
        if (current - lastRefreshTime > 5 * 60 * 1000) {
            setLoading(true)
        }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        sayHiListCall?.a()
        uidCall?.a()
        greetingCall?.a()
        titleCall?.a()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Placeholder) {
        loadSayHiList(true, true)
    }

    fun loadSayHiList(loadMore: Boolean, forceReload: Boolean) {
        // A true loadMore acts as a restart: the cursor goes back to "0", pages is set to 1, and
        // the callback treats the result as a refresh. With false, the cursor stored by the last
        // response is sent as after.
        if (loadMore) {
            loadSayHiTitle()
            lastRefreshTime = System.currentTimeMillis()
            cursor = "0"
            pages.setValue(1)
        }
        sayHiListCall?.a()
        val apolloClient = ApolloClientUtils.instance.apolloClient
        sayHiListCall = apolloClient.a<GetSayHisQuery.Data>(GetSayHisQuery.builder().after(f_2.a(cursor)).build()).a(a_2.a)
        sayHiListCall?.a(h_2(LoadSayHiListCallback(this, loadMore, forceReload), BackgroundExecutor.handler()))
    }

    fun ignoreSayHi(uid: String) {
        uidCall?.a()
        val apolloClient = ApolloClientUtils.instance.apolloClient
        uidCall = apolloClient.a<IgnoreSayHiMutation.Data>(IgnoreSayHiMutation(uid)).a(a_2.a)
        uidCall?.a(h_2(IgnoreSayHiCallback(this, uid), BackgroundExecutor.handler()))
    }
}
