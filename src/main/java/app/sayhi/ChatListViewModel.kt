package app.sayhi

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.chat.binder.GreetHelper
import app.chat.item.FlashEntranceItem
import app.chat.item.NotifyEntranceItem
import app.chat.item.SayHiEntranceItem
import app.chat.item.SessionItem
import app.graphql.NoticeSummaryQuery
import app.im.SessionChangeListener
import app.im.model.Session2
import app.im2.IMDatabaseManager
import app.im2.SessionObserver
import app.net.error.ApiCallback
import app.recycler.items.ListItem
import app.vallaria.VallaRiaManager
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.galravan.mdlog.MDLog
import com.galravan.photon.im.PhotonIMDatabase
import common.thread.BackgroundExecutor
import e.n.c.cement.viewmodel.CementState
import e.n.c.network.ApolloClientUtils

/**
 * Model of the chat tab: the flash-chat, notification and say-hi entrances followed by the local
 * IM sessions. Sessions are read off the main thread and published as one refreshing CementState;
 * they are read again whenever a stored session changes (a message sent or received).
 */
class ChatListViewModel : ViewModel(), SessionChangeListener {

    @JvmField
    val models = MutableLiveData<CementState>()

    /** The flash-chat matching entrance, redrawn by the matching observers of SessionFragment. */
    @JvmField
    val chatListUi = FlashEntranceItem()

    /** The say-hi inbox entrance. */
    @JvmField
    val contactListModel = SayHiEntranceItem()

    @JvmField
    val notifyEntrance = NotifyEntranceItem()

    private var loadedAt = 0L
    private var loading = false
    private var reloadPending = false
    private val sessionObserver = SessionObserver(this)

    init {
        PhotonIMDatabase.getInstance().addSessionDataChangeObserver(sessionObserver)
    }

    override fun onSessionChange(changeType: Int, totalUnreadCount: Int, chatWith: String?) {
        BackgroundExecutor.post(Runnable { setLoading(true) })
    }

    override fun onCleared() {
        PhotonIMDatabase.getInstance().removeSessionDataChangeObserver(sessionObserver)
    }

    fun getChatListUi(): FlashEntranceItem = chatListUi

    /** Reloads when the last load is older than STALE_MILLIS. */
    fun refreshIfStale() {
        if (SystemClock.elapsedRealtime() - loadedAt > STALE_MILLIS) {
            setLoading(true)
        }
    }

    /**
     * true starts a reload of the local sessions unless one is running; false only clears the
     * flag.
     */
    fun setLoading(loading: Boolean) {
        if (!loading) {
            this.loading = false
            return
        }
        if (this.loading) {
            reloadPending = true
            return
        }
        this.loading = true
        BackgroundExecutor.execute(2, Runnable {
            val sessions = IMDatabaseManager.instance.findSessionList2(0, Int.MAX_VALUE, false)
            BackgroundExecutor.post(Runnable { publish(sessions) })
        })
    }

    private fun publish(sessions: List<Session2>) {
        val self = AccountManager.getInstance().userId
        val list = ArrayList<ListItem<*>>()
        list.add(chatListUi)
        list.add(notifyEntrance)
        contactListModel.setSayHiCount(GreetHelper.pendingCount)
        list.add(contactListModel)
        for (session in sessions) {
            // Flash-chat sessions are listed behind the flash entrance, not here.
            if (session.extra?.get("chat_type") == FLASH_CHAT_TYPE) continue
            if (session.chatWith == null || session.chatWith == self) continue
            list.add(SessionItem(session))
        }
        models.value = CementState(0, 0, false, true, list)
        loadedAt = SystemClock.elapsedRealtime()
        loading = false
        if (reloadPending) {
            reloadPending = false
            setLoading(true)
        }
    }

    /** Refreshes the flash-chat state, which the matching entrance observes. */
    fun queryMatching() {
        VallaRiaManager.getInstance().refreshStatus()
    }

    /** Fetches the notification summary shown on the notification entrance. */
    fun queryNotifyInfo() {
        // The query implements Apollo's Query raw, so the call's data type is given here.
        @Suppress("UNCHECKED_CAST")
        val call = ApolloClientUtils.instance.apolloClient.query<NoticeSummaryQuery.Data>(NoticeSummaryQuery())
                as ApolloQueryCall<NoticeSummaryQuery.Data>
        call.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .enqueue(ApolloCallback(NoticeSummaryCallback(this), BackgroundExecutor.handler()))
    }

    fun onNoticeSummary(summary: NoticeSummaryQuery.NoticeListSummary?) {
        notifyEntrance.message = summary?.message
        notifyEntrance.unreadCount = summary?.unreadCount ?: 0
        models.value?.let { models.value = CementState(0, 0, false, true, it.models) }
    }

    fun reportEngagementShown() {
        logShow("engagement.entrance")
    }

    fun reportListShown() {
        logShow("list.matching")
    }

    private fun logShow(action: String) {
        val params = Bundle()
        params.putString("page", "chat.list")
        params.putString("action", action)
        MDLog.e("FirebaseLog", "event:show params: $params", null)
        AnalyticsTracker.analytics?.logEvent("show", params)
    }

    class NoticeSummaryCallback(private val viewModel: ChatListViewModel) : ApiCallback<NoticeSummaryQuery.Data>() {
        override fun onSuccess(data: NoticeSummaryQuery.Data) {
            viewModel.onNoticeSummary(data.noticeListSummary)
        }

        override fun onFailure(code: Int, message: String?) {
            MDLog.e("ChatListViewModel", "notice summary failed: $code $message", null)
        }
    }

    companion object {
        const val STALE_MILLIS = 60_000L
        const val FLASH_CHAT_TYPE = "200001"
    }
}
