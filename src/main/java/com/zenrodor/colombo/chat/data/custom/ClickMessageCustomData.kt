package com.zenrodor.colombo.chat.data.custom

import app.im.model.CustomPayload
import org.json.JSONObject

/**
 * The data of a custom message of type 100 whose showing runs an action: the radio json under
 * "action" ({action: 'xxx', param: {...}}), empty when the message has none.
 */
class ClickMessageCustomData(val action: String) : CustomPayload {

    companion object {
        /** Reads the message's custom data string; null when it is no json object. */
        @JvmStatic
        fun parse(data: String?): ClickMessageCustomData? {
            if (data.isNullOrEmpty()) {
                return null
            }
            return try {
                val json = JSONObject(data)
                val action = json.optJSONObject("action")?.toString() ?: json.optString("action", "")
                ClickMessageCustomData(action)
            } catch (e: Exception) {
                null
            }
        }
    }
}
