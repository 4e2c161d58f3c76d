/*
 * Looks up the advertising ID, stores it in AnalyticsTracker.gaid and, if analytics is already
 * set, records it as the gaid user property.
 */
package app.analytics

import com.galravan.mdlog.MDLog
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import c.AppContext

object GaidFetcher : Runnable {
    override fun run() {
        // This call blocks and must not run on the main thread; any failure returns early, leaving
        // gaid unchanged.
        val advertisingIdInfo = try {
            AdvertisingIdClient.getAdvertisingIdInfo(AppContext.context)
        } catch (e: Exception) {
            return
        }
        AnalyticsTracker.gaid = advertisingIdInfo.id
        MDLog.i("mmframework", "gaid %s", AnalyticsTracker.gaid)
        val firebaseAnalytics = AnalyticsTracker.analytics
        firebaseAnalytics?.let { it.setUserProperty("gaid", AnalyticsTracker.gaid); }
    }
}
