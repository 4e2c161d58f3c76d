/*
 * Handles the result of sending one Message2. It logs the callback, the result and the message id,
 * shows a toast, and sets the message status from the code. It may post a follow-up task, and last
 * it posts a SendState carrying the message on the EventBus.
 */
package app.im

import android.os.Looper
import android.os.Process
import app.im.model.Message2
import app.im2.ImSendCallback
import app.log.ImLogger
import app.util.LogHelper
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import chat.im.state.SendState
import org.greenrobot.eventbus.EventBus

class SendCallback(val message: Message2) : ImSendCallback {
    override fun onSent(code: Int, msg: String, time: Long) {
        val callbackLog = LogHelper.format("sendMessage  onSent callback::", this)
        // Each of the three log calls has its own catch, so one failure does not stop the later
        // steps.
        try {
            ImLogger.log(
                "imSendModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, callbackLog
            )
        } catch (e: Exception) {
            LogHelper.printError(e, LogHelper.builder("loge:"))
        }
        val resultLog = "sendMessage code:${code},msg:${msg},time:${time}"
        try {
            ImLogger.log(
                "imSendModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, resultLog
            )
        } catch (e: Exception) {
            LogHelper.printError(e, LogHelper.builder("loge:"))
        }
        val idLog = LogHelper.builder("sendMessage id:").append(message.id).toString()
        try {
            ImLogger.log(
                "imSendModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, idLog
            )
        } catch (e: Exception) {
            LogHelper.printError(e, LogHelper.builder("loge:"))
        }
        val sendState = SendState()
        sendState.count= 3
        // Codes 100013 and 100014 show a fixed not-friends text instead of the server message.
        if(code==100014|| code==100013){
            ToastUtils.show("code:${code},msg:你们不是好友关系")
        }else{
            ToastUtils.show("code:${code},msg:$msg")
        }
        // Code 100017 raises count to 5 and posts RetrySendTask. Codes 0, 100013 and 100014 share
        // the status-4 branch with DelayedResendTask. Any other code sets status 3 and posts no
        // task.
        if(code==100017){
            sendState.count= 5
            message.status=4
            ThreadUtils.post(2, RetrySendTask(this))
        }else if(code==0 || code==100013 ||code==100014){//成功
            message.status=4
            ThreadUtils.post(2, DelayedResendTask(this, time))
        }else{
            message.status=3
        }
        sendState.message=message
        EventBus.getDefault().post(sendState)


    }
}
