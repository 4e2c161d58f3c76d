/*
 * Handles the paged flash-chat query response. Each returned chat user becomes a placeholder
 * Session2 pushed onto the front of the view model's chat list, and its progress percent is stored
 * in VallaRiaRepository. While the server reports another page with a usable cursor, the callback
 * asks the view model to fetch again. After the final page it reports uids and then syncs the
 * local chats. Apart from logging, a failure only marks the view model as not loaded.
 */
package app.user.viewmodel

import android.os.Looper
import android.os.Process
import app.flash.match.request.VallaRiaRepository
import app.graphql.GetFlashChatsQuery
import app.im.model.Session2
import app.net.error.ApiCallback
import app.util.LogHelper
import app.log.ImLogger

class FlashChatsLoadCallback(private val viewModel: FlashSessionViewModel) : ApiCallback<GetFlashChatsQuery.Data>() {
    override fun onSuccess(data: GetFlashChatsQuery.Data) {
        val sizeMessage = LogHelper.newBuilder("getFlashChatsFromNet size ").append(data.flashChats.edges?.size).toString()
        // Logging is wrapped so that a logging error is recorded and never stops the response from
        // being processed.
        try {
            ImLogger.logDebug(
                "FlashSessionViewModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, sizeMessage
            )
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logd:"))
        }
        val edges = data.flashChats.edges
        if (edges != null) {
            for (edge in edges) {
                // The session has no message content or time yet; the chat_type extra is the
                // marker that FlashSessionLoadTask and FlashSyncTask filter on.
                val session = Session2()
                val chatUserId = edge.node.fragments.chatUser.id
                session.lastMsgFr = chatUserId
                session.lastMsgContent = ""
                session.chatWith = chatUserId
                session.chatType = 1
                session.lastMsgType = 2
                session.lastMsgTime = 0L
                session.extra = LinkedHashMap()
                session.extra?.put("chat_type", "200001")
                // Inserting at index 0 reverses the page order: edges A then B end up as B, A at
                // the head of the list.
                viewModel.getChats().add(0, session)
                VallaRiaRepository.saveProgress(edge.node.fragments.chatUser.id, edge.percent ?: 0)
            }
            val remain = data.flashChats.pageInfo.hasNextPage
            val remainMessage = LogHelper.newBuilder("getFlashChatsFromNet remain ").append(data.flashChats.pageInfo.hasNextPage).toString()
            try {
                ImLogger.logDebug(
                    "FlashSessionViewModel", "", "", 0, Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id, remainMessage
                )
            } catch (e: Exception) {
                LogHelper.logException(e, LogHelper.newBuilder("logd:"))
            }
            // A null endCursor becomes "0", which the check below treats as having no further
            // page.
            viewModel.cursor = data.flashChats.pageInfo.endCursor ?: "0"
            // Keep paging while the server reports more and the last page was not empty
            if (viewModel.cursor != "0" && remain && (data.flashChats.edges?.size ?: 0) > 0) {
                viewModel.fetchChatsFromNet()
                return
            }

            viewModel.reportUidsToRepo()

            viewModel.syncLocalChats()
        }
    }

    override fun onFailure(code: Int, message: String?) {
        try {
            ImLogger.logDebug(
                "", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "getFlashChatsFromNet onFailure"
            )
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logd:"))
        }
        // Leaving loaded false makes a later successful FlashSessionLoadTask start the network
        // fetch again.
        viewModel.setLoaded(false)
    }
}
