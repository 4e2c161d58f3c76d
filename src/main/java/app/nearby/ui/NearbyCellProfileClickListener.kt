/*
 * Opens the tapped user's profile when a slider image is clicked. It first logs a profile_item
 * event with the cell's analytics bundle, under "explore" or "explore_<channel>", and then
 * launches UserProfileActivity with the user's id. If the view has no context, nothing is logged
 * or launched.
 */
package app.nearby.ui

import android.view.View
import app.analytics.AnalyticsTracker
import app.imageslider.ImageSliderAdapter
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.user.view.UserProfileActivity
import app.util.LogHelper

class NearbyCellProfileClickListener(val cell: NearbyCellItem) : ImageSliderAdapter.ClickHandler {
    override fun onItemClick(view: View, position: Int) {
        val context = view.context
        if (context != null) {
            val channel = if (cell.channel.isEmpty()) "explore" else "explore_${cell.channel}"
            val bundle = cell.buildBundle(channel)
            MDLog.e("FirebaseLog", LogHelper.concat("event:", "profile_item", " params: ", bundle), null)

            AnalyticsTracker.firebaseAnalytics?.logEvent("profile_item", bundle)
            UserProfileActivity.launcher.launch(context, cell.nearbyUser.id)
        }
    }
}
