/*
 * Singleton that sends file uploads through the inherited request method and performs plain GET
 * downloads with the shared OkHttp client.
 */
package app.net.upload

import e.n.c.network.GraphqlResponseParser
import app.network.OkHttpManager
import app.network.ProgressRequestBody.ProgressListener
import com.galravan.mdlog.MDLog
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.HashMap

class FileUploader private constructor() : GraphqlResponseParser() {

    fun upload(fileMap: Map<String, File>, source: String?, type: FileType,
               listener: ProgressListener?): String {
        val params = HashMap<String, String>()
        params["type"] = type.name
        // Source is sent only when it is non-empty; type is always sent as the enum name, for
        // example IMG.
        if (!source.isNullOrEmpty()) {
            params["source"] = source
        }
        val uploadUrl = "$API/file/upload"
        return request(uploadUrl, params, fileMap, listener, null, null, 1)
    }

    @Throws(IOException::class)
    fun download(url: String): Response {
        val builder = Request.Builder()
                .url(url)
                .get()
        MDLog.i("OlaaHttp", "download: %s", url)
        val call = OkHttpManager.getInstance().getClient().newCall(builder.build())
        // execute blocks the calling thread and returns the response whatever its status; the
        // caller must check success and close it.
        return call.execute()
    }

    companion object {

        val instance: FileUploader
            get() = InstanceHolder.getInstance()
    }

    /**
     * A Kotlin object is initialized on first access under JVM class-initialization locking, so a
     * single instance is shared.
     */
    private object InstanceHolder {
        private val instance = FileUploader()

        fun getInstance(): FileUploader {
            return this.instance
        }
    }
}
