/*
 * Reacts to location lookup results on the publish screen. A null or empty message counts as
 * success: the address data is copied into the holder's location, the location view is refreshed,
 * and a success event carrying the city is logged. Any non-empty message counts as failure: the
 * location title shows the failed-geolocation string and a failure event is logged, while the
 * stored location stays unchanged.
 */
package app.graphql

import android.os.Bundle
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.location.AddressInfo
import app.location.Resource
import app.feed.upload.FeedPublishModel
import androidx.lifecycle.Observer
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.FeedPublishActivity
import sg.olaa.chat.R

class LocationObserver<T>(val host: FeedPublishActivity.LocationHolder) : Observer<Resource<AddressInfo>> {

    override fun onChanged(x: Resource<AddressInfo>) {
        if (x.message.isNullOrEmpty()) {
            // If data is null, every field of the new LocationInfo is null, yet it still replaces
            // the previous location.
            host.location = FeedPublishModel.LocationInfo(x.data?.latitude, x.data?.longitude, x.data?.city, x.data?.address)
            host.refreshLocationView()
            //定位成功
            val eventLocationSuccess = Bundle()
            eventLocationSuccess.putString("page", "moments.publish")
            eventLocationSuccess.putString("action", "default.location")
            eventLocationSuccess.putString("status", "1")
            eventLocationSuccess.putString("location_olaa", x.data?.city)
            MDLog.e("FirebaseLog", "event:olaa_task params: $eventLocationSuccess", null)
            AnalyticsTracker.analytics?.logEvent("olaa_task", eventLocationSuccess)
        } else {
            val tvTitle = host.activity.findViewById<TextView>(R.id.location_title_tv)
            tvTitle!!.text = host.activity.getString(R.string.word_geolocation_failed)
            val eventLocationFailure = Bundle()
            eventLocationFailure.putString("page", "moments.publish")
            eventLocationFailure.putString("action", "default.location")
            eventLocationFailure.putString("status", "0")
            MDLog.e("FirebaseLog", "event:olaa_task params: $eventLocationFailure", null)
            AnalyticsTracker.analytics?.logEvent("olaa_task", eventLocationFailure)
        }
    }
}
