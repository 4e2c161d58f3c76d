/*
 * Handles the result of a post-deletion request for one feed id. Success posts a TextHolder
 * carrying the id on the default EventBus and shows a short success toast. Failure logs the error
 * code and message and shows a failure toast. Logger exceptions are caught and printed, so the
 * event and toasts still run.
 */
package app.feed.like2

import android.os.Looper
import android.os.Process
import android.widget.Toast
import app.context.AppContextHolder
import base.util.ToastUtils
import app.feed.model2.TextHolder
import app.graphql.DeletePostMutation
import app.log.ImLogger
import app.net.error.ApiCallback
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

class DeleteFeedCallback internal constructor(private val feedId: String) :
    ApiCallback<DeletePostMutation.Data>() {
    override fun onSuccess(data: DeletePostMutation.Data) {
        try {
            ImLogger.e(
                "DeleteFeedModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "onResponse"
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
        val textHolder = TextHolder()
        textHolder.text = feedId
        // The event is posted before the toast, so subscribers get the deleted id even if showing
        // the toast throws.
        EventBus.getDefault().post(textHolder)
        ToastUtils.show(AppContextHolder.context.getString(R.string.feed_delete_success), Toast.LENGTH_SHORT, false)
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val logMessage = "errorCode:$errorCode,message:$message"
        try {
            ImLogger.e(
                "DeleteFeedModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
        ToastUtils.show(AppContextHolder.context.getString(R.string.feed_delete_fail), Toast.LENGTH_SHORT, false)
    }
}
