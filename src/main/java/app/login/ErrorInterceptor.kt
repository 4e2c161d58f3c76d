/*
 * Inspects each HTTP response in an OkHttp chain for two server signals. A t_exp header schedules
 * a background TokenRegainTask, and a text-like body is read fully, swapped for an in-memory copy
 * and parsed as JSON. Each entry of an "error" object or "errors" array is logged, reported to
 * HttpFailReporter and dispatched by code: 10001 logs out and 10009 posts a TokenExpiredEvent.
 * Unless reading the body throws an IOException, the caller gets a response whose body is still
 * readable.
 */
package app.login

import android.os.Looper
import android.os.Process
import android.util.Log

import app.account.AccountManager
import app.event.TokenExpiredEvent
import app.log.ImLogger
import e.n.c.network.HttpFailReporter

import org.greenrobot.eventbus.EventBus

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import framework.task.BackgroundTaskHelper

import org.json.JSONObject
import java.io.IOException

class ErrorInterceptor : Interceptor {

    /**
     * Proceeds first, so the request is passed on unchanged and only the response is examined.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        try {
            // Only the header's presence matters, not its value, and repeat renewals are filtered
            // inside TokenRegainTask through TokenState.regaining.
            val exp = response.headers()["t_exp"]
            if (exp != null) {
                logd("zys3", "have t_exp")
                // Renew the token in the background when the server sends t_exp
                BackgroundTaskHelper.execute(2, TokenState.hashCode(), TokenRegainTask())
            }
            // This copy shares the original body, so reading it below drains the body that
            // response holds.
            val responseNew = response.newBuilder().build()
            var sourceResponseBody: ResponseBody? = responseNew.body()
            if (sourceResponseBody != null) {
                val contentType = sourceResponseBody.contentType()
                if (contentType != null && isTextMediaType(contentType)) {
                    // Buffers the whole body in memory; only text-like types reach this point.
                    val bytes = sourceResponseBody.bytes()
                    // The original body is consumed now; hand on a fresh copy even if parsing fails
                    sourceResponseBody = ResponseBody.create(contentType, bytes)
                    response = response.newBuilder().body(sourceResponseBody).build()
                    // Decoded as UTF-8 whatever charset the content type declares; a body that is
                    // not a JSON object throws and is swallowed below.
                    val bodyText = String(bytes, Charsets.UTF_8)
                    val data = JSONObject(bodyText)
                    if (data.has("error")) {
                        val jsonObject = data.optJSONObject("error")
                        // A missing code reads as 0, which handleErrorCode ignores, but the
                        // message is still reported.
                        val code = jsonObject.optInt("code")
                        val message = jsonObject.optString("message")
                        reportError(message)
                        handleErrorCode(code, message)
                    } else if (data.has("errors")) {
                        val jsonArray = data.optJSONArray("errors")
                        val length = jsonArray.length()
                        // Every entry is dispatched, so two entries with code 10009 post two
                        // TokenExpiredEvents.
                        for (i in 0 until length) {
                            val jsonObject = jsonArray.optJSONObject(i)
                            val message = jsonObject.optString("message")
                            reportError(message)
                            val extensionCode = jsonObject.optJSONObject("extensions").optInt("code")
                            handleErrorCode(extensionCode, message)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Read failures reach the caller; any other exception, such as a JSON error, is
            // dropped and the response built so far is returned.
            throw e
        } catch (ignored:Exception){

        }
        return response
    }

    /**
     * Runs on the thread executing the call; every code other than 10001 and 10009, including 0,
     * does nothing.
     */
    fun handleErrorCode(code: Int, message: String) {
        when(code) {
            10001 -> {
                AccountManager.getInstance().onLogout(true)
            }
            10009 -> {
                logd("zys3", "$code; $message")
                EventBus.getDefault().post(TokenExpiredEvent())
            }
            else -> {
            }
        }
    }

    fun reportError(message: String?) {
        loge("ErrorInterceptor", "logErrorMessage,message:$message")
        HttpFailReporter.reportMessage(message ?: "")
    }

    /**
     * Example: "application/json; charset=utf-8" has subtype json and passes, "image/png" fails,
     * and the form type passes only when the whole string, parameters included, equals it.
     */
    fun isTextMediaType(mediaType: MediaType): Boolean {
        val type = mediaType.type()
        if (TEXT == type) {
            return true
        }
        val subType = mediaType.subtype()
        val mediaTypeString = mediaType.toString()
        return mediaTypeString == "application/x-www-form-urlencoded" || JSON == subType || XML == subType || HTML == subType || WEB_VIEW_HTML == subType
    }

    // Logging failures are swallowed
    private fun logd(tag: String, message: String) {
        try {
            ImLogger.debug(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            "logd:" + Log.getStackTraceString(e)
        }
    }

    private fun loge(tag: String, message: String) {
        try {
            ImLogger.error(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            "loge:" + Log.getStackTraceString(e)
        }
    }

    companion object {

        private val TEXT = "text"
        private val JSON = "json"
        private val XML = "xml"
        private val HTML = "html"
        private val WEB_VIEW_HTML = "webviewhtml"
    }
}
