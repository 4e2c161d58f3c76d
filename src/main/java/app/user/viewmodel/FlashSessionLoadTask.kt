/*
 * Loads the locally stored flash sessions on a background task and turns them into list items for
 * the view model. doInBackground first deletes any type-1 session with the current user. It then
 * keeps only sessions whose chat_type extra matches the flash marker and stores them with
 * setChats. onSuccess builds the items and posts a CementState and a pages value. If the view
 * model is not yet loaded, it resets the cursor and starts the network fetch that
 * FlashChatsLoadCallback handles. The refresh flag decides whether the chatStore header is
 * prepended and which pages values are posted.
 */
package app.user.viewmodel

import android.os.Looper
import android.os.Process
import app.account.AccountManager
import e.n.c.cement.viewmodel.CementState
import app.flash.header.FlashSessionItem
import app.flash.match.request.VallaRiaRepository
import app.im.model.Session2
import app.im2.IMDatabaseManager
import app.util.LogHelper
import framework.task.BackgroundTaskHelper
import app.log.ImLogger
import app.recycler.items.ListItem

class FlashSessionLoadTask(private val viewModel: FlashSessionViewModel, private val refresh: Boolean) : BackgroundTaskHelper.Task() {
    override fun doInBackground(`object`: Any?): Any? {
        val userId = AccountManager.getInstance().userId
        if (userId != null) {
            if (IMDatabaseManager.getInstance().isSessionExist2(1, userId)) IMDatabaseManager.getInstance().deleteSession2(1, userId, true)
        }
        // Reads the whole session list, from offset 0 up to Int.MAX_VALUE entries.
        val sessions = IMDatabaseManager.getInstance().findSessionList2(0, Int.MAX_VALUE, false)
        val list = ArrayList<Session2>()
        // Keep only flash-chat sessions
        for (session in sessions) {
            if (session.extra?.get("chat_type") == "200001") {
                list.add(session)
            }
        }
        viewModel.setChats(list)
        return list
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(`object`: Any?) {
        val list = `object` as List<Session2>?
        val message = LogHelper.newBuilder("loadData result size:").append(list?.size).toString()
        try {
            ImLogger.logInfo(
                "FlashSessionViewModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, message
            )
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logi:"))
        }
        val models = ArrayList<ListItem<*>>()
        if (list != null) {
            if (refresh) {
                // The header is marked compact only when no flash sessions were found; an empty
                // list gives compact = true.
                viewModel.chatStore.compact = list.size <= 0
                models.add(viewModel.chatStore)
            }
            for (session in list) {
                val chatWith = session.chatWith
                // Skip the session with the current user
                if (chatWith != null && chatWith == AccountManager.getInstance().userId) continue
                val item = FlashSessionItem(session, false)
                item.flashInfo = VallaRiaRepository.getFlashInfo(session.chatWith)
                models.add(item)
            }
        }
        val state = CementState(viewModel.page, viewModel.pageSize, refresh, false, models)
        viewModel.models.value = state
        // A refresh posts 2 and a load-more posts 5 here; onError posts 3 and 6 respectively.
        if (refresh) viewModel.pages.value = 2
        else viewModel.pages.value = 5
        // Resets the paging cursor that FlashChatsLoadCallback advances; it holds "0" until that
        // callback writes an endCursor again.
        viewModel.cursor = "0"
        // FlashChatsLoadCallback.onFailure sets loaded to false, so a later successful local load
        // retries the network fetch.
        if (!viewModel.isLoaded()) {
            try {
                ImLogger.logInfo(
                    "FlashSessionViewModel", "", "", 0, Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id, "queryChatListFromNet"
                )
            } catch (e: Exception) {
                LogHelper.logException(e, LogHelper.newBuilder("logi:"))
            }
            viewModel.fetchChatsFromNet()
        }
    }

    override fun onError(exc: Exception?) {
        if (refresh) viewModel.pages.value = 3
        else viewModel.pages.value = 6
    }
}
