/*
 * Receives the ViewTopicMutation result and only logs it. Success logs a fixed line; failure logs
 * the error code and message. Both use ImLogger with the TopicFeedListViewModel tag.
 */
package app.feed.list

import android.os.Looper
import android.os.Process
import app.graphql.ViewTopicMutation
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper

class ViewTopicCallback : ApiCallback<ViewTopicMutation.Data>() {

    override fun onSuccess(data: ViewTopicMutation.Data) {
        loge("viewTopic onResponse")
    }

    override fun onFailure(errorCode: Int, errorMessage: String?) {
        loge("viewTopic errorCode: $errorCode message: $errorMessage")
    }

    /**
     * An Exception from ImLogger is handed to LogHelper rather than thrown.
     */
    private fun loge(message: String) {
        try {
            ImLogger.e("TopicFeedListViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("loge:"))
        }
    }
}
