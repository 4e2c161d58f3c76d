/*
 * Handles the unblock mutation result for BlackListViewModel. On success it logs, calls
 * ChatGlobals.clearSession, reloads the blocked list from the first page, posts a FlagHolder event
 * on the default EventBus and shows a localized success toast. On failure it only logs the error
 * code and message at error level.
 */
package app.blocklist

import android.os.Looper
import android.os.Process
import android.widget.Toast
import app.util.LogHelper
import app.context.AppContextHolder
import base.util.ToastUtils
import app.graphql.UnblockUserMutation
import chat.im.batch.ChatGlobals
import chat.im.state.FlagHolder
import app.net.error.ApiCallback
import app.log.ImLogger
import sg.olaa.chat.R

class UnblockCallback(private val viewModel: BlackListViewModel) :
    ApiCallback<UnblockUserMutation.Data>() {
    override fun onSuccess(data: UnblockUserMutation.Data) {
        try {
            ImLogger.debug(
                "imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "unblockUser success"
            )
        } catch (ex: Exception) {
            LogHelper.logException(ex, StringBuilder("logd:"))
        }
        ChatGlobals.clearSession()
        // Passing true clears the view model's cursor, so the list is fetched again from its first
        // page.
        viewModel.setLoading(true)
        org.greenrobot.eventbus.EventBus.getDefault().post(FlagHolder())
        ToastUtils.show(AppContextHolder.context.getString(R.string.un_block_success), Toast.LENGTH_SHORT, false)
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val failureMessage = "errorCode: $errorCode message: $message"
        try {
            ImLogger.error(
                "imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, failureMessage
            )
        } catch (ex: Exception) {
            LogHelper.logException(ex, StringBuilder("loge:"))
        }
    }
}
