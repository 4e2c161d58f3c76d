/*
 * Adds the path reported by the media picker's take-photo callback to the photo grid.
 */
package app.graphql

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.common.ui.SelectPhotoGridLayout
import sg.olaa.chat.R

class TakePhotoListener(val host: FeedPublishActivity.PhotoSelector) : MediaPickerReceiver.TakePhotoListener {

    override fun onTakePhoto(path: String?) {
        // The path must be non-null; !! throws otherwise.
        host.activity.findViewById<SelectPhotoGridLayout>(R.id.select_photo_gl)!!.setImage(path!!)
    }
}
