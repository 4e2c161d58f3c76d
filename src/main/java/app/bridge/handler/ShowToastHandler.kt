/*
 * Shows the request's "message" field as a short toast; null or empty data returns without any
 * reply.
 */
package app.bridge.handler

import e.j.a.a.g_2 as BridgeCallback
import android.widget.Toast
import app.webview.bridge.BridgeHandler
import base.util.ToastUtils
import org.json.JSONObject

class ShowToastHandler(name: String) : BridgeHandler(name) {

    override fun process(data: String?, callback: BridgeCallback?) {
        if (data.isNullOrEmpty()) {
            return
        }

        val json = JSONObject(data)
        val message = json.optString("message")
        // optString never returns null, so a missing message reaches ToastUtils as an empty
        // string.
        if (message != null) {
            ToastUtils.show(message, Toast.LENGTH_SHORT, false)
        }
    }
}
