/*
 * Starts a download of a URL into a file on BackgroundTaskHelper and returns at once; results
 * arrive only through the listener.
 */
package app.net.download

import framework.task.BackgroundTaskHelper
import java.io.File

object Downloader {
    @Suppress("unused")
    fun download(url: String, targetFile: File, listener: DownloadListener?) {
        BackgroundTaskHelper.execute(2, Downloader.hashCode(), DownloadTask(url, targetFile, listener))
    }
}
