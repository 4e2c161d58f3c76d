/*
 * Reads the "radio" field from the JSON request and runs a RadioParam.RadioTask with it on the
 * current activity. Null or empty data, a missing radio field or a null activity each end
 * silently, with no reply to the callback.
 */
package app.bridge.handler

import e.j.a.a.g_2 as BridgeCallback
import app.webview.bridge.BridgeHandler
import org.json.JSONObject
import radio.RadioParam

class RadioActionHandler(name: String) : BridgeHandler(name) {
    override fun process(data: String?, callback: BridgeCallback?) {
        if (data.isNullOrEmpty()) {
            return
        }

        val json = JSONObject(data)
        val radio = json.optString("radio")

        if (radio.isNullOrEmpty()) {
            return
        }

        activity?.let {
            RadioParam.RadioTask(radio, it).execute()
        }
    }
}
