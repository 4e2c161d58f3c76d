/*
 * Downloads a URL into a local file as a background task and reports to an optional listener.
 * doInBackground blocks on FileUploader's synchronous GET, streams the body to disk and publishes
 * percentages, which onProgressUpdate forwards. onPostExecute reports success, and onFailure
 * passes the exception on.
 */
package app.net.download

import app.net.upload.FileUploader
import com.galravan.mdlog.MDLog
import framework.task.BackgroundTaskHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

internal class DownloadTask(
    private val url: String,
    private val targetFile: File,
    private val listener: DownloadListener?
) : BackgroundTaskHelper.Task() {

    override fun onProgressUpdate(vararg progress: Any?) {
        // A null first argument returns early, so the listener never receives a null percentage.
        listener?.onProgress(progress[0] as Int? ?: return)
    }

    override fun onPostExecute(result: Any?) {
        MDLog.d("OlaaHttp", "onTaskSuccess")
        listener?.onSuccess()
    }

    override fun doInBackground(arg: Any?): Int {
        val buf = ByteArray(2048)
        var len = 0
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            val response = FileUploader.instance.download(url)
            // A failed status closes the response before throwing, because the finally block below
            // closes only the streams it opened.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Request Failed: " + response.code())
            }
            val body = response.body() ?: throw IOException("Request Failed: responseBody is Null")
            inputStream = body.byteStream()
            val contentLength = body.contentLength()
            fos = FileOutputStream(targetFile)
            var currentBytes: Long = 0
            while (inputStream!!.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
                currentBytes += len.toLong()
                // For example, 1024 of 4096 bytes gives 25. When the length is unknown (-1) the
                // value means nothing, so it is published only when the length is positive.
                val progress = (1.0f * currentBytes / contentLength * 100).toInt()
                if (contentLength > 0) publishProgress(progress)
            }
            fos.flush()
            return 0
        } finally {
            inputStream?.close()
            fos?.close()
        }
    }

    override fun onFailure(e: Exception) {
        MDLog.d("OlaaHttp", "onTaskError: " + e.message)

        listener?.onError(e)
    }
}
