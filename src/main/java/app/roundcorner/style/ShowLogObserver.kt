/*
 * Logs a show event for each LiveData value it observes, adding the author attributes from that
 * ChatEventData to the given params before sending.
 */
package app.roundcorner.style

import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.chat.data.ChatEventData
import app.feed.upload.FeedAnalytics
import com.galravan.mdlog.MDLog

class ShowLogObserver(
        owner: ChatSessionMenuDialog
    , private val params: Bundle?) : Observer<Any> {

    override fun onChanged(o: Any) {
        val data = o as ChatEventData?
        // Null params are replaced by a new bundle.
        val bundle = params ?: Bundle()
        // A non-null params bundle is filled in place, so the caller's bundle carries the
        // attributes afterwards.
        FeedAnalytics.putFeedAuthorAttributes(bundle, data!!.userInfo, data.distance)
        MDLog.e("FirebaseLog", "event:" + "show" + " params: " + params, null)
        AnalyticsTracker.getAnalytics()?.logEvent("show", bundle)
    }
}
