package app.chat.data.custom

import com.zenrodor.colombo.chat.data.custom.ClickMessageCustomData
import org.json.JSONObject

/**
 * A sent custom message of type 100 (the json TextPayload reads): payload is the text the bubble
 * shows.
 */
class ChatCustomPayload(action: String, val payload: String?) : ClickMessageCustomData(action) {

    companion object {
        /** Reads the message's custom data string; null when it is no json object. */
        @JvmStatic
        fun create(data: String?): ChatCustomPayload? {
            if (data.isNullOrEmpty()) {
                return null
            }
            return try {
                val json = JSONObject(data)
                ChatCustomPayload(ClickMessageCustomData.actionOf(json), json.optString("text", ""))
            } catch (e: Exception) {
                null
            }
        }
    }
}
