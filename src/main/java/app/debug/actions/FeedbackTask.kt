package app.debug.actions

import android.os.Looper
import android.os.Process
import android.widget.Toast
import app.log.ImLogger
import app.util.LogHelper
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils

/**
 * Sends the feedback in the background. Both outcomes clear FeedbackManager.pendingContent, so a later
 * result for the same state does not toast again.
 */
class FeedbackTask(private val content: String, private val logUrl: String) : BackgroundTaskHelper.Task() {
    override fun doInBackground(v: Any?): Any = FeedbackRepository.instance.sendFeedback(content, logUrl)

    override fun onSuccess(v: Any?) {
        val v = v as String?
        // Only toast when there was pending feedback content
        val pendingContent = FeedbackManager.pendingContent
        if (pendingContent.isNotEmpty()) {
            ToastUtils.show("反馈成功", Toast.LENGTH_SHORT, false)
        }
        FeedbackManager.pendingContent = ""
        // A null result is still logged, as "resultnull".
        val result = "result$v"
        try {
            ImLogger.instance.info("FeedbackModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, result)
        } catch (e: Exception) {
            LogHelper.report(e, LogHelper.buildMessage("logi:"))
        }
    }

    override fun onFailure(e: Exception?) {
        // Toasts only while FeedbackManager.pendingContent is non-empty, as in onSuccess.
        val pendingContent = FeedbackManager.pendingContent
        if (pendingContent.isNotEmpty()) {
            ToastUtils.show("反馈失败", Toast.LENGTH_SHORT, false)
        }
        FeedbackManager.pendingContent = ""
        // e may be null; in that case a null message is logged.
        val message = e?.message
        try {
            ImLogger.instance.error("common", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e2: Exception) {
            LogHelper.report(e2, LogHelper.buildMessage("loge:"))
        }
    }
}
