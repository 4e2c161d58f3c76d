/*
 * Logs a fixed analytics event through the shared tracker on each upload call.
 */
package lib.social.client.common.launch

import android.os.Bundle
import app.analytics.AnalyticsTracker

/** Reports the app's start to analytics. */
class AppLifeUploadCenter private constructor() {
    fun upload() {
        val bundle = Bundle()
        bundle.putString("page", "app")
        bundle.putString("action", "app.life")
        // Skipped silently when the tracker holds no analytics instance.
        AnalyticsTracker.analytics?.logEvent("olaa_task", bundle)
    }

    companion object {
        @JvmStatic
        val instance = AppLifeUploadCenter()
    }
}
