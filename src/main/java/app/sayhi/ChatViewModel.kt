/*
 * ChatViewModel runs one chat screen whose peer is mUid, which setChatUid must set before anything
 * that reads it. refreshMessages, queryMoreMessage and queryMessageById queue a ChatListQueryTask
 * in the background, using lastMsgId as the cursor. Each send method builds a Message2 and posts
 * its list item to messageListLiveData straight away, so the screen shows the item at once. File,
 * video and audio messages also go to messageSender, while say-hi text replies go out through a
 * GraphQL mutation. The view model registers with EventBus when it is built, and on the main
 * thread ToggleState and SendState events start reloads or post incoming messages.
 */
package app.sayhi

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.attribution.AppsFlyerTracker
import app.chat.data.ChatListResult
import app.chat.data.ChatState
import app.chat.data.ChatEventData as MessageUser
import app.chat.model.UserInfo
import chat.message.view.ChatMessageViews as MessageItemFactory
import app.chat.im.AudioMessageDownloader
import app.chat.im.UploadModel
import app.chat.im.UserInfoRepository
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.ImageSendItem
import app.chat.message.item.SayHiReceiveItem
import app.chat.message.item.SayHiSendItem
import app.chat.message.item.TextSendItem
import app.chat.message.item.VideoSendItem
import app.chat.message.item.VoiceSendItem
import chat.im.state.SendState
import chat.im.state.ToggleState
import e.n.c.cement.viewmodel.BaseViewModel
import app.data.model.ContentRequest
import app.data.model.ContentType2
import app.feed.upload.FeedAnalytics
import app.graphql.ReplySayHiMutation
import app.im.MessageFactory
import app.im.PendingMessageNotifier
import app.im.model.Message2
import app.im.model.TextBody
import app.log.ImLogger
import app.util.LogHelper
import e.n.c.network.ApolloClientUtils
import app.recycler.items.ListItem
import app.ui.list.FirebaseEventLogger
import common.thread.BackgroundExecutor
import framework.task.BackgroundTaskHelper
import common.util.DisplayUtils as ResourceUtils
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import com.apollographql.apollo.ApolloCallback
import com.galravan.mdlog.MDLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import java.util.UUID
import kotlin.jvm.internal.Ref

class ChatViewModel : BaseViewModel() {

    /**
     * lateinit, so chatUid, chatId, loadMessageUser and the send methods throw
     * UninitializedPropertyAccessException until setChatUid has run.
     */
    private lateinit var mUid: String

    /**
     * Carries one list item at a time. Send methods use postValue, and the SendState handler sets
     * the value directly because it runs on the main thread.
     */
    val messageListLiveData: MutableLiveData<ListItem<*>> = MutableLiveData()
    /**
     * Paging cursor. null stops queryMoreMessage from querying, refreshMessages and
     * markHistoryDeleting(false) reset it to "", and any other value is the id queryMoreMessage
     * pages from.
     */
    var lastMsgId: String? = null
    /**
     * queryMoreMessage posts a ChatListResult with isRefresh = false and hasMore = false here when
     * the cursor is null.
     */
    val sendStateLiveData: MutableLiveData<ChatListResult> = MutableLiveData()
    var lastTime: Long = 0
    /**
     * chatUid and chatId both return mUid.
     */
    val chatUid: String
        get() = mUid
    val chatId: String
        get() = mUid

    var isSayHiChat = false
        private set

    var isNeedSync = false

    /**
     * false until loadMessageUser has run and its LiveData holds a user, because any null link in
     * the chain fails the == true test.
     */
    val isChatAvailable: Boolean
        get() = messageUserLiveData?.value?.userInfo?.isAvailable == true

    /** An official account's chat takes no input (except the feedback account "10002"). */
    val isInputLocked: Boolean
        get() = isChatAvailable

    /** With the input hidden, a blank row keeps the last message clear of the screen's bottom. */
    fun isPlaceholderEnabled(): Boolean = isInputLocked

    /** A matching (flash) chat is the one opened in self mode. */
    fun isMatchingChat(): Boolean = isSelfMode

    /** Asks the screen, through stateLiveData, to show the input panels again. */
    fun refreshInputState() {
        // postValue lets any thread call this, and observers get the value later on the main
        // thread.
        stateLiveData.postValue(true)
    }

    /**
     * While the history is being cleared no older page is loaded; the reload after the clear sets
     * the cursor again.
     */
    fun markHistoryDeleting(deleting: Boolean) {
        // With true, the next queryMoreMessage returns without a query after posting hasMore =
        // false and error code 5. With false, the cursor goes back to "".
        lastMsgId = if (deleting) null else ""
    }


    /**
     * In this class only refreshInputState writes it, and always with true.
     */
    val stateLiveData = MutableLiveData<Boolean>()
    var chatState: ChatState? = null

    /** Keeps the say-hi title info that SayHiTitleViewModel loaded for this chat. */
    fun updateState(state: ChatState) {
        chatState = state
    }

    /**
     * In this class only queryMoreMessage posts here, with 5, when no older page may be loaded.
     */
    val errorCodeLiveData = MutableLiveData<Int>()

    /**
     * null until loadMessageUser runs. Each call replaces it with whatever UserInfoRepository
     * returns for mUid, and isChatAvailable and messageUser read through it.
     */
    private var messageUserLiveData: MutableLiveData<MessageUser>? = null


    init {
        // Registering in init lets both @Subscribe handlers receive events for the view model's
        // whole life. The unregister in onCleared must stay paired with it, or EventBus keeps a
        // reference to the cleared view model.
        EventBus.getDefault().register(this)
    }

    /**
     * The dispatch target for file, video and audio messages.
     */
    val messageSender = UploadModel()
    val messageRepository = AudioMessageDownloader()

    val messageUser: UserInfo?
        get() = messageUserLiveData?.value?.userInfo

    var isLoading = false
    /**
     * Makes reportShowEvent log its "show" event at most once per view model.
     */
    private var isShowLogged = false

    /**
     * Copied into shouldRefresh on each incoming item, and isMatchingChat returns it.
     */
    var isSelfMode = false

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }


    fun refreshMessages() {
        // Resetting the cursor first makes the refresh and later pages start over from "".
        this.lastMsgId = ""
        queryMessageById("", true)
    }

    fun queryMoreMessage() {
        val logMessage = "queryMoreMessage lastMsgId:${this.lastMsgId}"
        // The logging is wrapped so that a logging failure never stops the load.
        try {
            ImLogger.d(
                "imChatList", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
            )
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logd:"))
        }
        // For example, after markHistoryDeleting(true) this branch posts {isRefresh=false,
        // hasMore=false} and error 5, then returns without queuing a task.
        if (this.lastMsgId == null) {
            val pair = ChatListResult()
            pair.isRefresh = false
            pair.hasMore = false
            this.sendStateLiveData.postValue(pair)
            this.errorCodeLiveData.postValue(5)
            return
        }
        queryMessageById(this.lastMsgId!!, false)
    }

    fun loadMessageUser(): LiveData<MessageUser> {
        // Reads mUid and replaces messageUserLiveData, so the properties that read the user follow
        // the newest LiveData.
        messageUserLiveData = UserInfoRepository.getUserLiveData(mUid)
        return messageUserLiveData as MutableLiveData<MessageUser>
    }

    fun sendPathMessage(path: String) {
        try {
            // Both path senders go through sendMediaMessage and only log failures, without telling
            // the user.
            sendMediaMessage(path)
        } catch (e: Exception) {
            MDLog.printErrStackTrace("colomboMedia", e)
        }
    }

    fun sendVoiceMessage(path: String, duration: Long) {
        try {
            Log.i("jdoe", "path:$path,time:$duration")
            sendVideoMessage(path, "", duration)
        } catch (e: Exception) {
            MDLog.printErrStackTrace("colomboMedia", e)
            // Unlike the other path senders, this one also shows a centered toast when sending
            // fails.
            ToastUtils.showToastAtCenter(
                ResourceUtils.getString(R.string.add_profile_upload_photo_error), 0, false
            )
        }
    }

    fun sendFilePathMessage(path: String) {
        try {
            sendMediaMessage(path)
        } catch (e: Exception) {
            MDLog.printErrStackTrace("colomboMedia", e)
        }
    }


    fun isShowLoggedFlag(): Boolean {
        return isSayHiChat
    }


    /**
     * Same assignment as setSayHiChatSilently, which skips the log line.
     */
    fun setSayHiChat(sayHiChat: Boolean) {
        this.isSayHiChat = sayHiChat
        val logMessage = "setIsSayHiChat: $sayHiChat"
        try {
            ImLogger.i(
                "jdoe", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
            )
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }
    }

    fun setSayHiChatSilently(sayHiChat: Boolean) {
        this.isSayHiChat = sayHiChat
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ToggleState) {
        // A ToggleState with flag set is ignored. With flag clear, it marks a sync and loads the
        // next page from the current cursor.
        if (event.flag) {
            return
        }
        try {
            ImLogger.d(
                "imChatList", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "MessageSynEvent"
            )
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logd:"))
        }
        // Set before the query is queued.
        isNeedSync = true
        queryMoreMessage()
    }


    fun sendMediaMessage(path: String) {
        val arrayList = ArrayList<Any>()
        val fileMessage: Message2 = MessageFactory.getInstance().createFileMessage(
            path,
            mUid
        )
        // Every send path here sets status 2 on the message before posting its item.
        fileMessage.status = 2
        val imageSendItem = ImageSendItem(fileMessage)
        arrayList.add(imageSendItem)
        messageSender.dispatchMessage(fileMessage, "chat")
        // postValue lets this run off the main thread, for example from the path senders' callers.
        this.messageListLiveData.postValue(imageSendItem)
    }

    fun sendTextMessage(content: String) {
        try {
            ImLogger.i(
                "imChatList", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "sendMessage"
            )
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }

        // Say-hi replies build the Message2 by hand and send it with ReplySayHiMutation instead of
        // MessageFactory.
        if (this.isSayHiChat) {
            val bundle = Bundle()
            bundle.putString("item_id", mUid)

            // The user may not be loaded yet. In that case value is null and the event is logged
            // without a distance.
            val ld = loadMessageUser()

            if (ld.value != null)
                bundle.putString("distance", ld.value!!.distance.toString())

            FirebaseEventLogger.logEvent("agree_sayhi", bundle, mUid, ld.value?.userInfo)

            AppsFlyerTracker.trackEvent("sayhi_reply")

            val message = Message2()
            message.to = mUid
            val textBody = TextBody()
            textBody.content = content
            message.body = textBody

            message.messageType = 2
            message.chatWith = mUid
            message.chatType = 1
            // A random UUID gives the locally built message an id before the server has answered.
            message.id = UUID.randomUUID().toString()
            message.from = AccountManager.getInstance().userId
            message.time = System.currentTimeMillis()
            val apolloClient = ApolloClientUtils.getInstance().apolloClient
            // the builders check that content, type, sayHiContent and uid are set
            val mutation = ReplySayHiMutation.builder()
                .uid(mUid)
                .sayHiContent(
                    ContentRequest.builder().content(content).type(ContentType2.TEXT).build()
                )
                .build()
            // ApolloCallback with the main handler delivers SayHiCallback's results on the main
            // thread. The callback receives the same message object that is posted below.
            apolloClient.mutate<ReplySayHiMutation.Data>(mutation).a(e.b.a.c.a_2.a).enqueue(
                ApolloCallback(
                    SayHiCallback(this, message),
                    ThreadUtils.getMainHandler()
                )
            )
            // The item is posted before the mutation answers, so it appears even while the reply
            // is in flight.
            val textSendItem = TextSendItem(message)
            ArrayList<Any?>().add(textSendItem)
            this.messageListLiveData.postValue(textSendItem)

        } else {
            val arrayList = ArrayList<Any>()
            val textMessage: Message2 = MessageFactory.getInstance().createTextMessage(
                content,
                mUid
            )
            // The item holds the same Message2 reference, so setting the status on the next lines
            // still reaches it.
            val textSendItem = TextSendItem(textMessage)
            arrayList.add(textSendItem)
            textMessage.status = 2
            try {
                ImLogger.i(
                    "imChatList", "", "", 0, Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id,
                    "sendNormalTextMessage"
                )
            } catch (e: Exception) {
                LogHelper.logError(e, StringBuilder("logi:"))
            }
            this.messageListLiveData.postValue(textSendItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SendState) {
        try {
            ImLogger.i(
                "imSession", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "MessageEvent refresh"
            )
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }
        // count 1 reloads the whole list from "". count 2 with a non-null message list posts
        // incoming messages, and any other count does nothing.
        if (event.count == 1) {
            queryMessageById("", true)
        } else if (event.count == 2 && event.messages != null) {
            var pendingMessage: MutableList<Message2>? = null
            for (msg in event.messages!!) {
                // Only messages not sent by this user whose sender is mUid match.
                // refreshChatList(true) runs once per match; each match is posted, and all
                // matches are notified together.
                if (msg != null && !msg.isMySend && msg.from != null && msg.from == mUid) {
                    refreshChatList(true)
                    val msgItem = MessageItemFactory.createMessageItem(msg)
                    // In self mode, every incoming item is flagged for refresh.
                    msgItem.shouldRefresh = isSelfMode
                    // setValue is used here because the handler runs on the main thread, and each
                    // call reaches active observers, whereas postValue could merge several items
                    // in one event into the last one.
                    this.messageListLiveData.value = msgItem
                    if (pendingMessage == null) {
                        pendingMessage = ArrayList()
                    }
                    pendingMessage.add(msg)

                }
            }
            // Stays null when nothing matched, so the notifier is only called with a non-empty
            // list.
            if (pendingMessage != null) {
                PendingMessageNotifier.notifyPendingMessages(pendingMessage)
            }
        }
    }

    fun sendVideoMessage(url: String, thumbUrl: String, duration: Long) {
        val arrayList = ArrayList<Any>()
        val videoMessage: Message2 = MessageFactory.getInstance().createVideoMessage(
            url,
            thumbUrl,
            mUid,
            duration
        )
        val videoSendItem = VideoSendItem(videoMessage)
        arrayList.add(videoSendItem)
        videoMessage.status = 2
        // The message is dispatched before its item is posted, as in sendMediaMessage and
        // sendAudioMessage.
        messageSender.dispatchMessage(videoMessage, "chat")
        this.messageListLiveData.postValue(videoSendItem)
    }

    fun sendAudioMessage(filePath: String, duration: Long) {

        val arrayList = ArrayList<Any>()
        val audioMessage: Message2 =
            MessageFactory.getInstance().createVoiceMessage(filePath, mUid, duration)
        val voiceSendItem = VoiceSendItem(audioMessage)
        arrayList.add(voiceSendItem)
        audioMessage.status = 2
        messageSender.dispatchMessage(audioMessage, "chat")
        this.messageListLiveData.postValue(voiceSendItem)
    }

    fun setChatUid(uid: String) {
        val logMessage = "setChatUid: $uid"
        try {
            ImLogger.i(
                "jdoe", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
            )
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }
        // The uid is stored before refreshChatList queues its task, because that task receives
        // this view model.
        this.mUid = uid
        // fromFeed is false here, while incoming peer messages call this with true.
        refreshChatList(false)
    }

    fun queryMessageById(id: String?, refresh: Boolean) {
        Log.i("jdoe", "queryMessageById refresh:$refresh")
        // A fresh BooleanRef starting at false, shared only with this query task and not read
        // again here.
        val isSayHi = Ref.BooleanRef()
        isSayHi.element = false
        BackgroundTaskHelper.execute(
            2,
            this,
            ChatListQueryTask(this, isSayHi, id, refresh)
        )
    }

    fun refreshChatList(fromFeed: Boolean) {
        // Runs once from setChatUid and once for each matching incoming message in a SendState
        // event.
        BackgroundExecutor.execute(
            2,
            ChatUnreadResetTask(this, fromFeed)
        )
    }

    fun reportShowEvent(messageModelItem: BaseMessageItem<*>) {
        // Only say-hi send and receive items count. Other item types never log and leave the flag
        // unset.
        if (messageModelItem is SayHiSendItem || messageModelItem is SayHiReceiveItem) {
            if (!this.isShowLogged) {
                val user: UserInfo? = messageModelItem.latestData?.userInfo
                val distance: Double? = messageModelItem.latestData?.distance

                val bundle = Bundle()
                bundle.putString("page", "sayhi.chat")
                bundle.putString("action", "feed.detail")
                // The author's user info and distance come from the item's latestData, and either
                // can be null.
                FeedAnalytics.putFeedAuthorAttributes(bundle, user, distance)
                MDLog.e("FirebaseLog", "event:show params: $bundle", null)

                val firebaseAnalytics = AnalyticsTracker.firebaseAnalytics
                // If firebaseAnalytics is null, nothing is logged, yet the flag below is still
                // set, so the event is not tried again.
                firebaseAnalytics?.logEvent("show", bundle)
                isShowLogged = true
            }
        }
    }
}
