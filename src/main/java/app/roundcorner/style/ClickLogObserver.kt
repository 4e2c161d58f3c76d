package app.roundcorner.style

import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.chat.data.ChatEventData
import app.feed.upload.FeedAnalytics
import com.galravan.mdlog.MDLog

/**
 * Logs a "click" event with the author attributes each time the observed user data emits.
 */
class ClickLogObserver(private val params: Bundle?) : Observer<Any> {

    override fun onChanged(o: Any) {
        val data = o as ChatEventData?
        FeedAnalytics.putFeedAuthorAttributes(params ?: Bundle(), data!!.userInfo, data.distance)
        // Null params are sent as an empty bundle.
        val b = params ?: Bundle()
        MDLog.e("FirebaseLog", "event:" + "click" + " params: " + params, null)
        AnalyticsTracker.getAnalytics()?.logEvent("click", b)
    }
}
