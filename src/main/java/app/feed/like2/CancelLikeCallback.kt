/*
 * Handles the result of a cancel-like request for one feed id. On success it marks a like as in
 * progress and posts a disabled TextToggle carrying the id on the default EventBus so subscribers
 * can update that feed. On failure it only logs.
 */
package app.feed.like2

import android.os.Looper
import android.os.Process
import app.feed.model2.TextToggle
import app.graphql.CancelLikeMutation
import app.log.ImLogger
import app.net.error.ApiCallback
import org.greenrobot.eventbus.EventBus

class CancelLikeCallback internal constructor(private val feedId: String) :
    ApiCallback<CancelLikeMutation.CancelLikeData>() {
    override fun onSuccess(data: CancelLikeMutation.CancelLikeData) {
        try {
            // An Exception thrown by the logger is caught and printed, so it does not stop the
            // in-progress flag and the event below.
            ImLogger.e(
                "LikeFeedModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "cancelLike onResponse"
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
        LikeManager.setLikeInProgress(true)
        val textToggle = TextToggle()
        textToggle.text = feedId
        textToggle.enabled = false
        EventBus.getDefault().post(textToggle)
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val logMessage = "cancelLike errorCode:$errorCode,message:$message"
        try {
            ImLogger.e(
                "LikeFeedModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
    }
}
