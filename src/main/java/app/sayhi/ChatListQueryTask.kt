package app.sayhi

import android.os.Looper
import android.os.Process
import app.chat.data.ChatListResult
import app.chat.im.MessageHistoryManager
import app.chat.message.item.TimeItem
import app.im.model.Message2
import app.im2.IMDatabaseManager
import app.log.ImLogger
import app.recycler.items.ListItem
import app.util.LogHelper
import chat.message.view.ChatMessageViews
import com.galravan.mdlog.MDLog
import framework.task.BackgroundTaskHelper
import kotlin.jvm.internal.Ref

/**
 * Loads one page of the open chat from the IM message store: the messages before the id (all the
 * latest ones for ""), oldest first, with a time row before the first one and before each one more
 * than ten minutes after the previous. The page goes to sendStateLiveData; the cursor moves to its
 * oldest message, or to null when no older page is left. A page of a chat whose only messages are
 * received greetings puts the chat in say-hi reply mode (isSayHi, shared with the caller).
 * A first page that is all there is, of a chat whose history the server never gave (its session
 * lacks MessageHistoryManager's done mark), asks the server for the older records once; they are
 * saved and come back as the next older page (ChatViewModel's ToggleState).
 */
class ChatListQueryTask(
    private val viewModel: ChatViewModel,
    private val isSayHi: Ref.BooleanRef,
    private val id: String?,
    private val refresh: Boolean
) : BackgroundTaskHelper.Task() {

    private var hasMore = false
    private var oldestId: String? = null
    private var oldestTime = 0L
    private var loadHistory = false

    override fun onPreExecute() {
        viewModel.isLoading = true
    }

    override fun doInBackground(param: Any?): Any? {
        val messages = IMDatabaseManager.getInstance()
            .findMessageList(1, viewModel.chatUid, id ?: "", true, false, PAGE_SIZE)
            .sortedBy { it.time }
        hasMore = messages.size >= PAGE_SIZE
        oldestId = messages.firstOrNull()?.id
        oldestTime = messages.firstOrNull()?.time ?: 0L
        loadHistory = refresh && !hasMore && IMDatabaseManager.getInstance()
            .findSession2(1, viewModel.chatUid)?.extra?.get(MessageHistoryManager.doneKey) == null
        isSayHi.element = messages.isNotEmpty() && messages.none { it.isMySend } &&
                messages.any { isGreeting(it) }
        if (messages.isNotEmpty() && refresh) {
            viewModel.lastTime = messages.last().time
        }
        return messages
    }

    override fun onSuccess(result: Any?) {
        viewModel.isLoading = false
        // The message items observe their user data when built, which LiveData allows only on
        // the main thread, so they are built here.
        @Suppress("UNCHECKED_CAST")
        val messages = result as List<Message2>
        val models = ArrayList<ListItem<*>>()
        var previous: Message2? = null
        for (message in messages) {
            if (previous == null || message.time - previous.time > 600000) {
                models.add(TimeItem(message.time))
            }
            val item = ChatMessageViews.createMessageItem(message)
            item.shouldRefresh = viewModel.isSelfMode
            models.add(item)
            previous = message
        }
        try {
            ImLogger.d("imChatList", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                "queryMessage id:$id refresh:$refresh size:${models.size} hasMore:$hasMore")
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logd:"))
        }
        if (isSayHi.element) {
            viewModel.setSayHiChatSilently(true)
        }
        viewModel.lastMsgId = if (hasMore) oldestId else if (loadHistory) oldestId ?: "" else null
        val pageResult = ChatListResult()
        pageResult.models = models
        pageResult.hasMore = hasMore
        pageResult.isRefresh = refresh
        viewModel.sendStateLiveData.value = pageResult
        viewModel.errorCodeLiveData.value = 5
        if (loadHistory) {
            MessageHistoryManager.loadHistory(viewModel.chatUid, oldestTime)
        }
    }

    override fun onError(e: Exception) {
        viewModel.isLoading = false
        MDLog.printErrStackTrace("imChatList", e)
        viewModel.errorCodeLiveData.value = 6
    }

    private fun isGreeting(message: Message2): Boolean {
        val rawType = message.extra?.get("raw_type")
        return rawType == "1100001" || rawType == "1000001"
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
