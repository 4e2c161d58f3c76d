package app.chat.im

import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.chat.data.ChatEventData
import app.feed.upload.FeedAnalytics
import com.galravan.mdlog.MDLog

/**
 * Logs a click event to Firebase.
 */
class ClickEventObserver(private val bundle: Bundle?) :
    Observer<ChatEventData> {
    override fun onChanged(data: ChatEventData) {
        // The bundle, or a new one when it is null, receives the author attributes and is the
        // one logged.
        val params: Bundle = bundle ?: Bundle()
        FeedAnalytics.putFeedAuthorAttributes(params, data.userInfo, data.distance)
        MDLog.e(TAG, "event:" + CLICK_EVENT + " params: " + bundle, null)
        // Nothing is sent while the analytics instance is null.
        AnalyticsTracker.firebaseAnalytics?.logEvent(CLICK_EVENT, params)
    }

    companion object {
        private const val TAG = "FirebaseLog"
        private const val CLICK_EVENT = "click"
    }
}
