/*
 * Bridges Play Billing connection events to the app. A finished setup is logged, toasted and sent
 * to Firebase Analytics, and only response code 0 (the library's OK) reaches the billing manager's
 * listener. A disconnect asks the listener to retry and reconnects through the manager's client
 * with this same listener. Because of that, the shared IntRef counter carries across attempts and
 * caps them.
 */
package app.res

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import app.analytics.AnalyticsTracker
import base.util.ToastUtils
import com.android.billingclient.api.BillingClientStateListener as u
import com.android.billingclient.api.BillingResult as x
import kotlin.jvm.internal.Ref

class ConnectionStateListener(
    private val payClient: BillingManager,
    private val retries: Ref.IntRef
) : u {
    override fun onBillingSetupFinished(responseCode: x) {
        val message = "和google play建立连接: " + responseCode.responseCode + " " + responseCode.debugMessage
        // A logging failure is caught so the toast, analytics event and listener call below still
        // run.
        try {
            ImLogger.log(
                "GooglePlay_Utils",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                message
            )
        } catch (e: Exception) {
            val stackTrace = "logd:" + Log.getStackTraceString(e)
        }
        ToastUtils.show("Google Play连接完成：" + responseCode.responseCode + ", " + responseCode.debugMessage)
        val bundle = Bundle()
        bundle.putString("page", "google.connect")
        bundle.putString("action", "connect.status")
        bundle.putString("code", responseCode.responseCode.toString())
        bundle.putString("msg", responseCode.debugMessage.toString())
        Log.d("FirebaseLog", "event:olaa_task params: $bundle")
        // If no Firebase instance is set, the event is skipped silently.
        AnalyticsTracker.firebaseAnalytics?.logEvent("olaa_task", bundle)
        // Non-zero codes reach no listener callback and start no reconnect.
        if (responseCode.responseCode == 0) {
            payClient.listener?.onSuccess()
        }
    }

    override fun onBillingServiceDisconnected() {
        // Any exception from here on is swallowed so nothing is thrown back into the billing
        // library's callback.
        try {
            try {
                ImLogger.log(
                    "GooglePlay_Utils",
                    "",
                    "",
                    0,
                    Process.myPid(),
                    Thread.currentThread().id,
                    Looper.getMainLooper().thread.id,
                    "和google play建立连接失败"
                )
            } catch (e: Exception) {
                val stackTrace = "logd:" + Log.getStackTraceString(e)
            }
            ToastUtils.show("Google Play连接失败：重试次数" + retries.element)
            payClient.listener?.onRetry()
            // The counter is read before it is raised. Starting from 0, disconnects seen at counts
            // 0, 1 and 2 reconnect and the fourth does not, while onRetry fires on every one.
            if (retries.element < 3) {
                val mClient = payClient.billingClient
                mClient?.startConnection(this)
            }
            retries.element++
        } catch (e: Exception) {
        }
    }

}
