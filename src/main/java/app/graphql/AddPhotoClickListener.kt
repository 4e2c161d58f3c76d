/*
 * Handles a tap on the add tile of the photo grid. It limits how many more items the picker
 * adapter may select, opens the photo action dialog wired to a MediaPickerListener for the same
 * host, and then logs a click event.
 */
package app.graphql

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import e.n.b.d.dialog.PhotoActionDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.common.ui.SelectPhotoGridLayout
import sg.olaa.chat.R

class AddPhotoClickListener(val host: FeedPublishActivity.PhotoSelector) : View.OnClickListener {

    override fun onClick(view: View?) {
        val mSelectPhotoGl = host.activity.findViewById<SelectPhotoGridLayout>(R.id.select_photo_gl)
        // Allows 9 minus one less than the grid's child count; for example, 4 children give 9 - 3
        // = 6 more selections.
        host.adapter.setSelectionMode(9 - (mSelectPhotoGl!!.childCount - 1))
        host.activity.showDialog(PhotoActionDialog(host.activity, MediaPickerListener(host), host.activity.type, host.selectedImages.isEmpty()))
        val eventClickAddPic = Bundle()
        eventClickAddPic.putString("page", "moments.publish")
        eventClickAddPic.putString("action", "content.addpic")
        eventClickAddPic.putString("category", host.activity.type)
        MDLog.e("FirebaseLog", "event:click params: $eventClickAddPic", null)
        AnalyticsTracker.analytics?.logEvent("click", eventClickAddPic)
    }
}
