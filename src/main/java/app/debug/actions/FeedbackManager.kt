/*
 * Drives the feedback flow: uploadImage sends the file through ImageUploader with
 * ImageUploadCallback, whose success path calls sendFeedback, which queues a FeedbackTask in the
 * background; pendingContent is the shared text that callback sends and FeedbackTask clears.
 */
package app.debug.actions

import app.net.upload.FileType
import app.net.upload.ImageUploader
import app.filelog.FileLogComposer
import app.filelog.LogZipTask
import framework.task.BackgroundTaskHelper
import java.io.File
import java.util.LinkedHashMap

object FeedbackManager {
    var pendingContent: String = ""
    /**
     * Starts at 0, so the first refreshIfStale call always posts.
     */
    private var lastRefreshTime: Long = 0

    fun sendFeedback(content: String, path: String) {
        BackgroundTaskHelper.execute(2, this, FeedbackTask(content, path))
    }

    fun uploadImage(file: File) {
        val fileMap = LinkedHashMap<String, File>()
        fileMap["file"] = file
        ImageUploader.compressAndUpload(fileMap, FileType.ZIP, null, null, ImageUploadCallback())
    }

    fun refreshIfStale() {
        // Posts the log zip task at most once every 30 seconds
        if (System.currentTimeMillis() - lastRefreshTime > 30000) {
            // Stamped before posting, so another call within 30000 ms of this one does nothing.
            lastRefreshTime = System.currentTimeMillis()
            FileLogComposer.handler.post(LogZipTask)
        }
    }
}
