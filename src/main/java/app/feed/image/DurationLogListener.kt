/*
 * Logs image load time as analytics: when the loader reports a finished image, the duration goes
 * into a bundle with fixed action and page values, which is written to logcat and sent as an event
 * if the analytics instance exists.
 */
package app.feed.image

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import image.loader.ImageListener

class DurationLogListener : ImageListener {
    override fun onResourceReady(resource: Drawable?, duration: Long): Boolean {
        val bundle = bundleOf(
            "action" to "pic.duration",
            "page" to "explore.moments"
        ).apply {
            // The duration is stored as a string, not a long, e.g. 350 becomes "350".
            putString("duration", duration.toString())
        }
        Log.d(
            "FirebaseLog", "event:olaa_exp params: $bundle"
        )
        AnalyticsTracker.firebaseAnalytics?.logEvent("olaa_exp", bundle)
        return false
    }

    override fun isReady(): Boolean {
        return false
    }
}
