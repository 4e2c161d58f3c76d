/*
 * Push receiver that reports the five vendor push channels it can answer for as off and otherwise
 * logs push events. Token, command, notification and pass-through callbacks each write a debug
 * line to ImLogger with the process id and the current and main thread ids. If that logger throws,
 * the line is printed to stdout instead. Token results are also recorded as an analytics event.
 */
package push.receiver

import android.os.Bundle
import android.os.Looper
import android.os.Process
import com.galravan.mdlog.MDLog
import com.galravan.photon.push.PushMessageReceiver
import com.galravan.photon.push.msg.MoMessage
import com.galravan.photon.push.notification.MoNotify
import app.analytics.AnalyticsTracker
import app.log.ImLogger

class FcmPushReceiver : PushMessageReceiver() {
    override fun isHuaweiPushOpen(): Boolean = false

    override fun isVivoPushOpen(): Boolean = false

    override fun isOppoPushOpen(): Boolean = false

    override fun isMiPushOpen(): Boolean = false

    override fun isMeizuPushOpen(): Boolean = false

    override fun onToken(resultCode: Int, errorMessage: String?, token: String?) {
        // resultCode 0 logs a fixed message; any other code logs the error message.
        if (resultCode == 0) {
            try {
                ImLogger.instance.debug("FCMPush", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "注册成功")
            } catch (e: Exception) {
                println("logd:${e.message}")
            }
        } else {
            try {
                // errorMessage may be null and is passed to the logger as is.
                ImLogger.instance.debug("FCMPush", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, errorMessage)
            } catch (e: Exception) {
                println("logd:${e.message}")
            }
        }
    }

    /**
     * Same split as onToken: 0 logs a fixed text, and any other code logs content.
     */
    override fun onCommand(command: Int, resultCode: Int, content: String?) {
        if (resultCode == 0) {
            try {
                ImLogger.instance.debug("FCMPush", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "调用成功")
            } catch (e: Exception) {
                println("logd:${e.message}")
            }
        } else {
            try {
                ImLogger.instance.debug("FCMPush", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, content)
            } catch (e: Exception) {
                println("logd:${e.message}")
            }
        }
    }

    override fun onNotificationShow(moNotify: MoNotify?): Boolean {
        try {
            ImLogger.instance.debug("FCMPush", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "onNotificationShow")
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
        // Showing is left to the base class, whose answer is returned unchanged.
        return super.onNotificationShow(moNotify)
    }

    /**
     * Builds a Bundle with push_get_token_result set to "success" or "fail"; a failure also
     * carries reason, with null turned into an empty string.
     */
    override fun onGetTokenResult(success: Boolean, reason: String?) {
        val params = Bundle()
        if (success) {
            params.putString("push_get_token_result", "success")
        } else {
            params.putString("push_get_token_result", "fail")
            params.putString("reason", reason ?: "")
        }
        val eventName = "push_get_token_result"
        // The event is written at error level under FirebaseLog whatever the outcome.
        MDLog.e("FirebaseLog", "event:$eventName params: $params", null)
        // If analytics is null, the event is not sent.
        AnalyticsTracker.analytics?.logEvent(eventName, params)
    }

    override fun onNotificationMessageClicked(moNotify: MoNotify?): Boolean {
        try {
            ImLogger.instance.debug("FCMPush", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "onNotificationMessageClicked")
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
        // Returns false after logging; the click is not otherwise handled here.
        return false
    }

    /**
     * Only the callback itself is logged; the message is not read.
     */
    override fun onReceivePassThroughMessage(message: MoMessage) {
        try {
            ImLogger.instance.debug("FCMPush", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "onReceivePassThroughMessage")
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
    }
}
