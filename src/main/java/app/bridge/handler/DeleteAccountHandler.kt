/*
 * Parses a JSON request carrying "type" and "text", logs a submit click with the text, and queues
 * a BindPhoneTask through BackgroundTaskHelper, whose DeleteAccountCallback later reports back
 * through the bridge callback.
 */
package app.bridge.handler

import app.analytics.AnalyticsTracker
import e.j.a.a.g_2 as BridgeCallback
import e.n.b.s.login.BindContract
import e.n.b.s.login.BindPhoneTask
import app.webview.bridge.BridgeHandler
import framework.task.BackgroundTaskHelper
import org.json.JSONObject

class DeleteAccountHandler(name: String) : BridgeHandler(name) {
    override fun process(data: String?, callback: BridgeCallback?) {
        // Malformed JSON makes the JSONObject constructor throw; null or empty data returns
        // without any reply.
        if (data.isNullOrEmpty()) {
            return
        }

        val json = JSONObject(data)
        val type = json.optString("type")
        val text = json.optString("text") ?: ""

        // optString yields an empty string for a missing key, so a request without a type stops
        // here.
        if (type.isNullOrEmpty()) {
            return
        }

        AnalyticsTracker.instance.logClick("me.delete", "button.submit", text)
        val bindTask = BindPhoneTask(type, text, DeleteAccountCallback(callback))
        BackgroundTaskHelper.runTask(2, BindContract.hashCode(), bindTask)
    }
}
