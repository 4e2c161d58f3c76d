/*
 * Handles the chat-history result for a single chat. Success logs the record count, builds
 * messages from the records and queues them for saving under the chatId given to the constructor,
 * passing true as the third argument. Failure logs the code and message and posts a new
 * ToggleState without setting its flag, whereas MessageHistoryCallback sets the flag to true.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import app.graphql.ChatHistoryQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper
import chat.im.state.ToggleState
import org.greenrobot.eventbus.EventBus

class MessageHistorySingleCallback(private val chatId: String) : ApiCallback<ChatHistoryQuery.Data>() {
    override fun onSuccess(data: ChatHistoryQuery.Data) {
        try {
            ImLogger.logInfo("imChatView", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "getMessageHistory success")
        } catch (e: Exception) {
            LogHelper.logException(e, "logi:")
        }
        val logText = "getMessageHistory records size :" + data.chatHistory?.fragments?.chatHistory?.records?.size
        try {
            ImLogger.logInfo("imChatView", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logText)
        } catch (e: Exception) {
            LogHelper.logException(e, "logi:")
        }
        val records = data.chatHistory?.fragments?.chatHistory?.records
        // Records can be null because every link in the chain is optional, and buildMessages
        // receives that null unchanged.
        val resultList = MessageHistoryManager.buildMessages(records)
        MessageHistoryManager.submitSaveTask(resultList, chatId, true)

    }

    override fun onFailure(code: Int, msg: String?) {
        try {
            ImLogger.logError("imChatView", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "errorCode: $code message: $msg")
        } catch (e: Exception) {
            LogHelper.logException(e, "loge:")
        }
        EventBus.getDefault().post(ToggleState())
    }
}
