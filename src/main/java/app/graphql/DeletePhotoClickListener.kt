/*
 * Handles a tap on a photo tile's delete control. It removes the exact tile view it was built with
 * from the photo grid, then logs a click event marked as a picture deletion, with the activity's
 * type as category.
 */
package app.graphql

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.common.ui.SelectPhotoGridLayout
import sg.olaa.chat.R

class DeletePhotoClickListener(val host: FeedPublishActivity.PhotoSelector, val photoView: View) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The !! throws if the grid id is not found in the activity's layout.
        host.activity.findViewById<SelectPhotoGridLayout>(R.id.select_photo_gl)!!.removeView(photoView)
        val eventClickDelete = Bundle()
        eventClickDelete.putString("page", "moments.publish")
        eventClickDelete.putString("action", "content.delete")
        eventClickDelete.putString("classification", "pic")
        eventClickDelete.putString("category", host.activity.type)
        MDLog.e("FirebaseLog", "event:click params: $eventClickDelete", null)
        AnalyticsTracker.analytics?.logEvent("click", eventClickDelete)
    }
}
