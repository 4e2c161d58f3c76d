/*
 * Reads AppsFlyer's attribution ID through the app's content resolver, stores it in
 * AppsFlyerTracker.attributionId and logs it.
 */
package app.attribution

import com.appsflyer.AppsFlyerLib
import com.galravan.mdlog.MDLog
import c.AppContext

object AppsFlyerIdFetcher : Runnable {
    override fun run() {
        try {
            val uid = AppContext.context.contentResolver
            if (uid != null) {
                val attributionId = AppsFlyerLib.getInstance().getAttributionId(uid)
                // A null ID is stored as "", so attributionId stays non-null.
                AppsFlyerTracker.attributionId = attributionId ?: ""
                MDLog.i("AppsFlyerUtils", "attributionId:" + AppsFlyerTracker.attributionId)
            }
        } catch (e: Exception) {
            // After any exception the previous attributionId is kept.
            MDLog.printErrStackTrace("AppsFlyerUtils", e)
        }
    }
}
