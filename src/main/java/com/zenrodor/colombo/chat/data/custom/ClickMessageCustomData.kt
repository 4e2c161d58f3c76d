package com.zenrodor.colombo.chat.data.custom

import app.im.model.CustomPayload
import org.json.JSONObject

/**
 * The data of a custom message of type 100 whose showing runs an action: the radio json under
 * "action" ({action: 'xxx', param: {...}}), empty when the message has none. The chat cells read the
 * same data as app.chat.data.custom.TextPayload (received) and ChatCustomPayload (sent).
 */
open class ClickMessageCustomData(val action: String) : CustomPayload {

    companion object {
        /** Reads the message's custom data string; null when it is no json object. */
        @JvmStatic
        fun parse(data: String?): ClickMessageCustomData? {
            if (data.isNullOrEmpty()) {
                return null
            }
            return try {
                ClickMessageCustomData(actionOf(JSONObject(data)))
            } catch (e: Exception) {
                null
            }
        }

        /** The radio json under "action", as an object or a string; empty when absent. */
        @JvmStatic
        fun actionOf(json: JSONObject): String =
            json.optJSONObject("action")?.toString() ?: json.optString("action", "")
    }
}
