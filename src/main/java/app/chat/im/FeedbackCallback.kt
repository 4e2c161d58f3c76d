/*
 * Background task that calls IMApi.autoFeedback for one user and, on success, stores the current
 * time under the feedback_reply user preference; errors are ignored.
 */
package app.chat.im

import prefs.user.UserPreferences
import framework.task.BackgroundTaskHelper
import app.im.IMApi

class FeedbackCallback constructor(private val userId: String) : BackgroundTaskHelper.Task() {
    override fun doInBackground(param: Any?): Any? {
        return IMApi.INSTANCE.autoFeedback(userId)
    }

    override fun onSuccess(result: Any?) {
        UserPreferences.putUserLong("feedback_reply", System.currentTimeMillis())
    }

    override fun onError(e: Exception) {
    }
}
