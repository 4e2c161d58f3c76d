/*
 * Receives an image path picked in the media picker and adds it to the activity's photo grid.
 */
package app.graphql

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.common.ui.SelectPhotoGridLayout
import sg.olaa.chat.R

class ImageSelectListener(val host: FeedPublishActivity.PhotoSelector) : MediaPickerReceiver.ImageSelectListener {

    override fun onImageSelect(image: String?) {
        // A null path is ignored.
        if (image != null)
            host.activity.findViewById<SelectPhotoGridLayout>(R.id.select_photo_gl)!!.setImage(image)
    }
}
