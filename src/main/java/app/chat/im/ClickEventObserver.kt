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
        // The bundle is passed here as given, possibly null; the fallback below applies only to
        // the logged event.
        FeedAnalytics.putFeedAuthorAttributes(bundle ?: Bundle(), data.userInfo, data.distance)
        val params: Bundle = bundle ?: Bundle()
        MDLog.e(TAG, "event:" + CLICK_EVENT + " params: " + bundle, null)
        // Nothing is sent while the analytics instance is null.
        AnalyticsTracker.firebaseAnalytics?.logEvent(CLICK_EVENT, params)
    }

    companion object {
        private const val TAG = "FirebaseLog"
        private const val CLICK_EVENT = "click"
    }
}
