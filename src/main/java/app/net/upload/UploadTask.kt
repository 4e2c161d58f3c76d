/*
 * Background task that may compress an image, uploads the file map and fills the shared Image from
 * the JSON reply. onPreExecute hands the still-empty Image to the listener, and doInBackground may
 * swap the file entry for a compressed temp copy. The success and failure callbacks both delete
 * that copy when one was created.
 */
package app.net.upload

import app.network.ProgressRequestBody.ProgressListener
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.domain.Image
import framework.task.BackgroundTaskHelper
import org.json.JSONObject
import java.io.File

internal class UploadTask(
    private val listener: UploadListener, private val image: Image, private val fileMap: Map<String, File>,
    private val type: FileType, private val source: String?, private val progressListener: ProgressListener?
) : BackgroundTaskHelper.Task() {

    /**
     * True only when compression produced a different path, so the caller's original file is never
     * deleted.
     */
    private var tempFileCreated: Boolean = false

    override fun doInBackground(arg: Any?): String {
        val file = fileMap["file"]
        if (file != null) {
            try {
                // Compression replaces the entry only in a mutable map; if it throws, the error is
                // printed and the original file is uploaded.
                if (type == FileType.IMG && fileMap is MutableMap<String, File>) {
                    //压缩图片
                    val originPath = fileMap["file"]
                    fileMap["file"] = ImageUploader.ImageCompressor().compressByBitmapFactory(file)
                    tempFileCreated = originPath?.path != fileMap["file"]?.path
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

        }
        return FileUploader.instance.upload(fileMap, source, type, progressListener)
    }

    override fun onPreExecute() {
        listener.onImageReady(image)
    }

    override fun onPostExecute(taskResult: Any?) {
        MDLog.d("OlaaHttp", "onTaskSuccess: $taskResult")
        try {
            // A missing id or url becomes an empty string via optString; an ext that is not an
            // object makes optJSONObject return null, which fails into onFailure.
            val jsonObject = JSONObject(taskResult as String?)
            val id = jsonObject.optString("id")
            image.id = id
            image.originUrl = jsonObject.optString("url")
            if (jsonObject.has("ext")) {
                val ext = jsonObject.optJSONObject("ext")
                image.middleUrl = ext.optString("MEDIUM")
                image.thumbnail = ext.optString("THUMBNAIL")
            }
            listener.onSuccess(image)
            val file = fileMap["file"]
            // The temp copy is removed only after onSuccess returns.
            if (file != null && tempFileCreated) {
                file.delete()
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace("login", e)
            listener.onFailure(image, e.message)
        }

    }

    override fun onFailure(e: Exception) {
        MDLog.d("OlaaHttp", "onTaskError: " + e.message)
        listener.onFailure(image, e.message)
        val file = fileMap["file"]
        if (file != null && tempFileCreated) {
            file.delete()
        }
    }
}
