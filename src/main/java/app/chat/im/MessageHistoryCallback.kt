/*
 * Handles the result of the batch chat-history query. Success clears ChatGlobals.sessionEnabled
 * and logs the number of histories. For each history it then turns the records into messages with
 * MessageHistoryManager.buildMessages and queues them for saving under that history's userId.
 * Failure logs the code and message and posts a ToggleState with flag set to true on the default
 * EventBus.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import app.graphql.GetChatHistoriesQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper
import chat.im.batch.ChatGlobals
import chat.im.state.ToggleState
import org.greenrobot.eventbus.EventBus

class MessageHistoryCallback : ApiCallback<GetChatHistoriesQuery.GetChatHistoriesData>() {
    override fun onSuccess(data: GetChatHistoriesQuery.GetChatHistoriesData) {
        // This is cleared first, so it is already reset even if a later step throws.
        ChatGlobals.sessionEnabled = false
        try {
            ImLogger.logInfo("imChatView", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "getMessageHistories success")
        } catch (e: Exception) {
            LogHelper.logException(e, "logi:")
        }
        // When chatHistories2 is null the size is null too, so the text reads "records:null".
        val logText = "getMessageHistories records:" + data.chatHistories2()?.size
        try {
            ImLogger.logInfo("imChatView", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logText)
        } catch (e: Exception) {
            LogHelper.logException(e, "logi:")
        }
        data.chatHistories2()?.forEach {
            val resultList = MessageHistoryManager.buildMessages(it?.fragments?.chatHistory?.records)
            // Histories without a userId are built but never saved.
            it?.fragments?.chatHistory?.userId?.let { userId ->
                MessageHistoryManager.submitSaveTask(resultList, userId)
            }
        }

    }

    override fun onFailure(code: Int, msg: String?) {
        try {
            ImLogger.logError("imChatView", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "errorCode: $code message: $msg")
        } catch (e: Exception) {
            LogHelper.logException(e, "loge:")
        }
        val toggleState = ToggleState()
        toggleState.flag = true
        EventBus.getDefault().post(toggleState)
    }

}
