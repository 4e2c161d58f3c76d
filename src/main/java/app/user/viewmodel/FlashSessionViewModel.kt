package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import e.n.c.cement.viewmodel.CementViewModel
import app.flash.header.FlashSessionHeaderItem
import app.flash.match.request.VallaRiaRepository
import app.graphql.GetFlashChatsQuery
import app.im.model.Session2
import e.n.c.network.ApolloClientUtils
import common.thread.BackgroundExecutor
import framework.task.BackgroundTaskHelper
import app.base.util.thread.ThreadUtils
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import e.b.a.a.f_2 as Input
import flash.model.FlashSessionSavedEvent
import flash.model.FlashState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the flash session list state. Registers for events on creation and unregisters in
 * onCleared.
 */
class FlashSessionViewModel : CementViewModel() {

    val chatStore: FlashSessionHeaderItem = FlashSessionHeaderItem()
    val unreadCount: MutableLiveData<Int> = MutableLiveData()
    private val chatsCache: ArrayList<Session2> = ArrayList()
    /**
     * Set by every fetch and cleared by a failed one. It gates the fetch after a local load and
     * the uid report.
     */
    private var loaded: Boolean = false
    private var sessionRequest: ApolloQueryCall<GetFlashChatsQuery.Data>? = null
    var cursor: String = "0"
    private var chats: List<Session2>? = null


    init {
        EventBus.getDefault().register(this)
    }

    fun setChats(chats: List<Session2>) {
        this.chats = chats
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun isLoaded(): Boolean = loaded

    fun reportUidsToRepo() {
        if (!loaded) return
        val uids = ArrayList<String>()
        // Reports uids from the local list set by FlashSessionLoadTask, not from the fetched
        // cache.
        if (chats != null) for (it in chats!!) {
            if (it.chatWith != null)
                uids.add(it.chatWith!!)
        }
        VallaRiaRepository.reportUids(uids)
    }

    fun fetchChatsFromNet() {
        loaded = true
        // Only one page request stays pending; an older one is cancelled.
        sessionRequest?.cancel()
        var build = GetFlashChatsQuery.builder().also { it.after = Input.fromNullable(cursor) }.build()
        sessionRequest = ApolloClientUtils.getInstance().apolloClient.query<GetFlashChatsQuery.Data>(build).responseFetcher(e.b.a.c.a_2.a)
        // Cursor "0" means a first page, so the cache is emptied before it is refilled.
        if (cursor == "0") chatsCache.clear()
        sessionRequest?.enqueue(ApolloCallback(FlashChatsLoadCallback(this), BackgroundExecutor.getExecutor()))
    }

    fun getChats(): ArrayList<Session2> = chatsCache

    fun syncLocalChats() {
        ThreadUtils.execute(2, FlashSyncTask(this))
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashState) {
        // Always set to 1, so it acts as a flag rather than a count.
        unreadCount.value = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: FlashSessionSavedEvent) {
        // A new flash chat: the reload fetches the chats again, which brings its progress
        loaded = false
        unreadCount.value = 1
    }

    /**
     * data is passed on as the refresh flag. Tasks are keyed by this view model's hashCode.
     */
    override fun setLoading(data: Boolean) {
        BackgroundTaskHelper.execute(2, hashCode(), FlashSessionLoadTask(this, data))
    }
}
