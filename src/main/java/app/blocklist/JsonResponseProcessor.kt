/*
 * Parses server responses wrapped in a JSON envelope. Extensions always go to the tip handler
 * first. An error object becomes a BusinessException. Otherwise the data field is returned as a
 * string.
 */
package app.blocklist

import e.n.c.network.GraphqlResponseParser
import app.core.kit.config.TipHandler
import app.util.StringUtils
import com.zenrodor.framework.http.BusinessException
import org.json.JSONException
import org.json.JSONObject

object JsonResponseProcessor : GraphqlResponseParser() {
    /**
     * Requests parsed through this object get no extra headers.
     */
    override fun defaultHeaders(): Map<String, String> {
        return emptyMap()
    }

    @Throws(BusinessException::class, JSONException::class)
    override fun parseResponse(url: String?, jsonStr: String?): String? {
        // Input that StringUtils reports as empty returns an empty string without parsing;
        // malformed JSON throws JSONException.
        if (!StringUtils.isEmpty(jsonStr)) {
            val jsonObject = JSONObject(jsonStr)
            val error = jsonObject.optJSONObject("error")
            val extensions = jsonObject.optJSONObject("extensions")
            // Extensions are handled even when the response carries an error
            if (extensions != null) {
                TipHandler.handleTip(extensions)
            }
            if (error != null) {
                // A missing code becomes -1, so {"error":{}} throws with code -1 and an empty
                // message.
                val code = error.optInt("code", -1)
                val message = error.optString("message")
                throw BusinessException(code, message)
            }
            // A missing data field yields an empty string, and an object value comes back as its
            // JSON text.
            return jsonObject.optString("data")
        }
        return ""
    }
}
