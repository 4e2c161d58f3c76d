package app.sayhi

import android.os.Looper
import android.os.Process
import app.chat.im.MessageSyncTask
import app.graphql.ReplySayHiMutation
import app.im.model.Message2
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper
import chat.im.state.SendState
import common.thread.BackgroundExecutor
import org.greenrobot.eventbus.EventBus

/**
 * Result of a say-hi reply sent by ChatViewModel. The locally built message is marked sent (4) or
 * failed (3) and a SendState carrying it is posted; a sent reply is stored with its session, and
 * the chat is a plain chat from then on.
 */
class SayHiCallback(private val viewModel: ChatViewModel, private val message: Message2) :
    ApiCallback<ReplySayHiMutation.Data>() {

    override fun onSuccess(data: ReplySayHiMutation.Data) {
        try {
            ImLogger.i("imChatList", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "replySayHi success:${data.replyGreeting}")
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }
        message.status = 4
        viewModel.setSayHiChat(false)
        BackgroundExecutor.execute(2, MessageSyncTask(message))
        postState()
    }

    override fun onFailure(code: Int, message: String?) {
        try {
            ImLogger.e("imChatList", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "replySayHi errorCode: $code message: $message")
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("loge:"))
        }
        this.message.status = 3
        postState()
    }

    private fun postState() {
        val state = SendState()
        state.count = 3
        state.message = message
        EventBus.getDefault().post(state)
    }
}
