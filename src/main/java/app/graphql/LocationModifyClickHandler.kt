/*
 * Click action that opens the address search screen for a result, passing the holder's request
 * code and current location, then logs a location-modify click event.
 */
package app.graphql

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.address.AddressSearchActivity

class LocationModifyClickHandler(val host: FeedPublishActivity.LocationHolder) : (View) -> Unit {

    override fun invoke(view: View) {
        // The chosen address comes back to host.activity under host.requestCode.
        AddressSearchActivity.startForResult(host.activity, host.requestCode, host.location)
        val modifyLocation = Bundle()
        modifyLocation.putString("page", "moments.publish")
        modifyLocation.putString("action", "location.modify")
        MDLog.e("FirebaseLog", "event:click params: $modifyLocation", null)
        AnalyticsTracker.analytics?.logEvent("click", modifyLocation)
    }
}
