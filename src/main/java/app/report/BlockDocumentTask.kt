/*
 * Runs the block-document request through BackgroundTaskHelper and publishes the result to
 * BlockDocumentHolder. doInBackground returns the raw response string from UserApi. onSuccess logs
 * it and parses non-empty JSON into BlockDialogDocumentData. onError logs the exception and resets
 * the holder to null.
 */
package app.report

import android.os.Looper
import com.zenrodor.colombo.common.model.domain.BlockDialogDocumentData
import framework.task.BackgroundTaskHelper
import app.log.ImLogger
import app.dragsort.GsonUtils

class BlockDocumentTask : BackgroundTaskHelper.Task() {

    override fun doInBackground(arg: Any?): Any? {
        return UserApi.getInstance().fetchBlockDocument()
    }

    override fun onSuccess(result: Any?) {
        val resultStr = result as String?
        val msg = resultStr ?: "onTaskSuccess"
        // A logging exception is caught and printed so it cannot skip the holder update below.
        try {
            ImLogger.logD(
                "common", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, msg
            )
        } catch (ex: Exception) {
            println("logd:" + ex.message)
        }

        // A null or empty response leaves any earlier document in place rather than clearing it.
        if (resultStr != null && resultStr.isNotEmpty()) {
            val blockDialogDocumentData = GsonUtils.fromJson(resultStr, BlockDialogDocumentData::class.java)
            BlockDocumentHolder.getInstance().blockDocument = blockDialogDocumentData
        }

    }

    override fun onError(e: Exception) {
        val msg = e.toString()
        try {
            ImLogger.logD(
                "common", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, msg
            )
        } catch (ex: Exception) {
            println("logd:" + ex.message)
        }
        // Unlike an empty response, a failure drops the previously stored document.
        BlockDocumentHolder.getInstance().blockDocument = null
    }
}
