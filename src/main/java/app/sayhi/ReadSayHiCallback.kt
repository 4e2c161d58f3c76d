/*
 * Handles the reply to ReadGreetingMutation. On success it logs and reloads the greeting summary
 * through loadSayHiTitle. On failure it logs the error code and message and changes no view-model
 * state.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import app.util.LogHelper
import app.graphql.ReadGreetingMutation
import app.log.ImLogger
import app.net.error.ApiCallback

class ReadSayHiCallback(private val viewModel: SayHiViewModel) : ApiCallback<ReadGreetingMutation.ReadGreetingData>() {
    override fun onSuccess(data: ReadGreetingMutation.ReadGreetingData) {
        try {
            ImLogger.debug("SayHiList", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "readSayHi")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logd:"))
        }
        // The response data is not read, so success alone triggers a fresh GreetingInfoQuery that
        // replaces titleCall.
        viewModel.loadSayHiTitle()
    }

    override fun onFailure(errorCode: Int, message: String?) {
        try {
            ImLogger.error("SayHiList", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "readSayHi errorCode: $errorCode message: $message")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("loge:"))
        }
    }
}
