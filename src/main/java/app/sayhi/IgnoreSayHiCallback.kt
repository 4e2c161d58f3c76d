/*
 * Handles the reply to IgnoreSayHiMutation for a single uid. On success it publishes that uid
 * through the view model's uidLiveData, posts an IgnoreSayHiEvent and re-requests the greeting
 * summary. On failure it only logs the code and message.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import app.chat.event.IgnoreSayHiEvent
import app.util.LogHelper
import app.graphql.IgnoreSayHiMutation
import app.log.ImLogger
import app.net.error.ApiCallback
import org.greenrobot.eventbus.EventBus

class IgnoreSayHiCallback(private val viewModel: SayHiViewModel, private val uid: String) : ApiCallback<IgnoreSayHiMutation.Data>() {
    override fun onSuccess(data: IgnoreSayHiMutation.Data) {
        try {
            ImLogger.debug("imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "IgnoreSayHiMutation success")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logd:"))
        }
        // The uid given at construction is published, not anything read from the response data.
        viewModel.uidLiveData.setValue(uid)
        EventBus.getDefault().post(IgnoreSayHiEvent())
        // Re-requests GreetingInfoQuery so that users and the unread count are fetched again after
        // the change.
        viewModel.loadSayHiTitle()
    }

    override fun onFailure(errorCode: Int, message: String?) {
        try {
            ImLogger.error("imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "IgnoreSayHiMutation errorCode: $errorCode message: $message")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("loge:"))
        }
    }
}
