/*
 * List row that asks the user for location permission. Each bind sends a pv_permission analytics
 * event and shows the optional message; the holder finds the button and the info text once when it
 * is created.
 */
package app.nearby.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.galravan.mdlog.MDLog
import app.util.LogHelper
import sg.olaa.chat.R

class LocationPermissionItem : ListItem<LocationPermissionItem.LocationPermissionViewHolder>() {
    var message: String = ""

    override fun getLayoutRes(): Int {
        return R.layout.activity_location_permission
    }

    override fun bind(holder: LocationPermissionViewHolder) {
        val bundle = Bundle()
        // The event fires on every bind, so one item can log it many times as it is rebound.
        MDLog.e("FirebaseLog", LogHelper.concat("event:", "pv_permission", " params: ", null), null)
        // With the safe call, the event is dropped when the tracker has no analytics instance.
        AnalyticsTracker.firebaseAnalytics?.logEvent("pv_permission", bundle)

        // An empty message leaves whatever text the info view already has.
        if (message.count() > 0) {
            holder.infoText.text = message
        }
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<LocationPermissionViewHolder> {
        return LocationPermissionViewHolderFactory
    }

    class LocationPermissionViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val gotoOpenButton: Button = itemView.findViewById(R.id.btn_goto_open)!!
        val infoText: TextView = itemView.findViewById(R.id.location_permission_info)!!
    }
}
