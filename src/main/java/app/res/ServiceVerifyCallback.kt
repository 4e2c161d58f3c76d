/*
 * Logs the outcome of server-side payment verification. A response with success true reaches
 * onResult, which logs a fixed message with the paymentNo. An unsuccessful response and onFailure
 * both reach onFinished, which logs a different fixed message. Nothing beyond logging happens on
 * either path.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.bridge.PayResponse
import app.log.ImLogger
import app.util.LogHelper
import pay.callback.PayStatusCallback
import pay.callback.ReportCallback

class ServiceVerifyCallback : PayStatusCallback, ReportCallback {
    // the verify mutation's answer: a successful one counts as the result, the rest end it
    override fun onSuccess(response: PayResponse) = if (response.success) onResult(response) else onFinished()

    override fun onFailure() = onFinished()

    override fun onFinished() {
        // A failure inside the logger is caught and handed to LogHelper with a "logd:" prefix, so
        // the callback itself does not throw.
        try {
            val pid = Process.myPid()
            val tid = Thread.currentThread().id
            val tidMain = Looper.getMainLooper().thread.id
            ImLogger.instance.logD(
                "GooglePlay_Utils", "", "", 0, pid, tid, tidMain,
                "\u670d\u52a1\u7aef\u9a8c\u8bc1\u5931\u8d25"
            )
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logd:"))
        }
    }

    override fun onResult(response: PayResponse) {
        val message = "\u670d\u52a1\u7aef\u9a8c\u8bc1\u6210\u529f-->${response.paymentNo}"
        // The same guard applies here, so a logging failure cannot escape the result callback.
        try {
            val pid = Process.myPid()
            val tid = Thread.currentThread().id
            val tidMain = Looper.getMainLooper().thread.id
            ImLogger.instance.logD("GooglePlay_Utils", "", "", 0, pid, tid, tidMain, message)
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logd:"))
        }
    }
}
