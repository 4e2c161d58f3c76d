/*
 * Receives install attribution data from AppsFlyer and logs a fixed set of its fields to Firebase
 * as the af_install event. Only the install callback does anything; the failure and app-open
 * callbacks are empty.
 */
package app.attribution

import android.os.Bundle
import app.analytics.AnalyticsTracker
import com.appsflyer.AppsFlyerConversionListener
import com.galravan.mdlog.MDLog

class AppsFlyerConversionHandler : AppsFlyerConversionListener {
    override fun onInstallConversionDataLoaded(data: Map<String, String>?) {
        MDLog.i("mmframework", "appFlyer: %s", data)
        // With null data, no af_install event is logged.
        if (data == null) {
            return
        }
        val attributionParams: MutableMap<String, String?> = HashMap()
        val bundle = Bundle()

        // Set event parameters
        attributionParams["af_status"] = data["af_status"]
        attributionParams["media_source"] = data["media_source"]
        attributionParams["af_channel"] = data["af_channel"]
        attributionParams["campaign"] = data["campaign"]
        attributionParams["af_siteid"] = data["af_siteid"]
        attributionParams["af_keywords"] = data["af_keywords"]
        attributionParams["agency"] = data["agency"]
        attributionParams["ad_id"] = data["ad_id"]
        attributionParams["campaign_id"] = data["campaign_id"]
        attributionParams["adset"] = data["adset"]
        attributionParams["adset_id"] = data["adset_id"]
        attributionParams["af_sub_siteid"] = data["af_sub_siteid"]
        // The same twelve keys are copied whatever data holds. A key missing from data still goes
        // into the bundle, with a null value, and any key not in the list is dropped.
        for ((key, value) in attributionParams) {
            bundle.putString(key, value)
        }

        // Generate the event
        AnalyticsTracker.logEvent("af_install", bundle)
    }

    override fun onInstallConversionFailure(s: String) {}
    override fun onAppOpenAttribution(map: Map<String, String>) {}
    override fun onAttributionFailure(s: String) {}
}
