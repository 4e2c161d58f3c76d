/*
 * Receives the result of the clear-chat-history mutation. Success logs and queues
 * UploadSuccessTask with this callback as its owner, so the task reads sendEnabled, uid and
 * withChatType from here. Failure logs the code and message and shows a fixed toast.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import app.graphql.ClearChatHistoryMutation
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils

class UploadDaleMessageCallback constructor(
    val sendEnabled: Boolean,
    val uid: String,
    val withChatType: Boolean
) : ApiCallback<ClearChatHistoryMutation.ClearChatHistoryData>() {
    override fun onSuccess(data: ClearChatHistoryMutation.ClearChatHistoryData) {
        try {
            ImLogger.logInfo("imChatView", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "uploadDaleMessage success")
        } catch (e: Exception) {
            LogHelper.logException(e, "logi:")
        }
        // The task holds only this callback, so the public fields above are its only input.
        ThreadUtils.execute(2, UploadSuccessTask(this))
    }

    override fun onFailure(code: Int, msg: String?) {
        try {
            ImLogger.logError("imChatView", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "errorCode: $code message: $msg")
        } catch (e: Exception) {
            LogHelper.logException(e, "loge:")
        }
        ToastUtils.show("删除失败")
    }
}
