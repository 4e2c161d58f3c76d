package app.chat.data.custom

import com.zenrodor.colombo.chat.data.custom.ClickMessageCustomData
import org.json.JSONObject

/**
 * A received custom message of type 100: its json {"title", "text", "background", "action"}.
 * user is the text the bubble shows, background an image url, action the radio json a tap on the
 * background runs.
 */
class TextPayload(
    action: String,
    val title: String?,
    val user: String?,
    val background: String?
) : ClickMessageCustomData(action) {

    companion object {
        /** Reads the message's custom data string; null when it is no json object. */
        @JvmStatic
        fun parse(data: String?): TextPayload? {
            if (data.isNullOrEmpty()) {
                return null
            }
            return try {
                val json = JSONObject(data)
                TextPayload(
                    ClickMessageCustomData.actionOf(json),
                    json.optString("title", ""),
                    json.optString("text", ""),
                    json.optString("background", "").ifEmpty { null }
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
