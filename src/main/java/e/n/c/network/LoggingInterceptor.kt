/*
 * OkHttp interceptor that logs each request's method, URL, headers and readable body, then
 * forwards the request. It then logs the response URL, code and message, plus the readable body
 * when logBody is set. Logging failures only print a stack trace, except an IOException while
 * reading the response, which is rethrown.
 */
package e.n.c.network

import android.text.TextUtils
import com.galravan.mdlog.MDLog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * 简单的HTTP log 打印
 * @param logBody 返回是否打印包体
 */
class LoggingInterceptor(var tag: String, val logBody: Boolean) : Interceptor {

    /**
     * Example: "application/json" passes on its json subtype, while "image/png" fails every check
     * and is logged as ignored.
     */
    fun isReadableType(type: MediaType): Boolean {
        return type.type() == "text" ||
                type.toString() == "application/x-www-form-urlencoded" ||
                type.subtype() == "json" ||
                type.subtype() == "xml" ||
                type.subtype() == "html" ||
                type.subtype() == "webviewhtml"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // Request logging has its own try, so a failure here never stops the call from proceeding,
        // and finally always prints the end marker.
        try {
            val url = request.url().toString()
            val headers = request.headers()
            MDLog.d(tag, "---------------------request log start---------------------", null)
            MDLog.d(tag, "method: %s url: %s", request.method(), url)
            if (headers.size() > 0) {
                MDLog.d(tag, "headers : \n  %s", headers.toString())
            }
            val requestBody = request.body()
            requestBody?.let {
                val mediaType = requestBody.contentType()
                if (mediaType != null) {
                    MDLog.d(tag, "contentType : $mediaType", null)
                    if (isReadableType(mediaType)) {
                        MDLog.d(tag, "content : ${readRequestBody(request)}", null)
                    } else {
                        MDLog.d(tag, "content :  maybe [file part] , too large too print , ignored!", null)
                    }
                }
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace(tag, e)
        } finally {
            MDLog.d(tag, "---------------------request log end-----------------------", null)
        }
        val response = chain.proceed(request)
        try {
            MDLog.d(tag, "---------------------response log start---------------------", null)

            // clone one for reading
            val responseCopy = response.newBuilder().build()
            val url = responseCopy.request().url().toString()
            MDLog.d(tag, "url : " + url + " code: " + responseCopy.code(), null)
            if (!TextUtils.isEmpty(responseCopy.message())) {
                MDLog.d(tag, "message : " + responseCopy.message(), null)
            }
            // These early returns still run the finally block, so the end marker is always logged.
            if (!logBody) return response
            val responseBody = responseCopy.body() ?: return response
            val contentType = responseBody.contentType() ?: return response
            MDLog.d(tag, "contentType : $contentType", null)

            if (!isReadableType(contentType)) {
                MDLog.d(tag, "content :  maybe [file part] , too large too print , ignored!", null)
                return response
            }
            val content = responseBody.bytes()
            MDLog.d(tag, "content : " + String(content, Charsets.UTF_8), null)
            // bytes() consumed the body, so the caller gets a new body built from the same bytes
            // instead of the drained one.
            val wrappedBody = ResponseBody.create(contentType, content)
            return response.newBuilder().body(wrappedBody).build()
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            MDLog.printErrStackTrace(tag, e)
        } finally {
            MDLog.d(tag, "---------------------response log end-----------------------", null)
        }

        // Reached only after a non-IO exception was caught.
        return response
    }

    fun readRequestBody(request: Request): String {
        val content = "something error when show requestBody."
        try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            // The !! holds because intercept calls this only when the request has a body. An
            // IOException yields the fallback text instead.
            copy.body()!!.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
        }

        return content
    }

}
