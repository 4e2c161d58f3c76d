/*
 * Sends an event described by a JSON object to analytics: the name comes from event, and every
 * entry of param becomes a string bundle value.
 */
package radio

import android.os.Bundle
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import org.json.JSONObject

object FirebaseLogger {
    fun logEvent(log: JSONObject?) {
        // A null log sends nothing.
        if (log == null) return

        val eventName = log.optString("event", "")
        val logs = try { log.optJSONObject("param") } catch (ignored: Exception) { null }

        val b = Bundle()
        logs?.let { json ->
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Values are stringified, so a number 3 is stored as the string 3.
                b.putString(key, json.optString(key, ""))
            }
        }
        MDLog.e("FirebaseLog", "event:$eventName params: $b", null)
        AnalyticsTracker.analytics?.logEvent(eventName, b)
    }
}
