/*
 * Callbacks for a download: progress percentages, followed by success or an error.
 */
package app.net.download

interface DownloadListener {
    fun onProgress(progress: Int)

    fun onSuccess()

    fun onError(e: Exception)
}
