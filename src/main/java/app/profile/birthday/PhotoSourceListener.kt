package app.profile.birthday

import app.dragsort.MediaPickerReceiver
import e.n.b.d.dialog.PhotoActionDialog
import com.zenrodor.colombo.user.view.EditProfileActivity

class PhotoSourceListener(private val activity: EditProfileActivity) : PhotoActionDialog.PhotoActionListener {
    override fun onLocalPhotoSelected() {
        activity.imageSelector.openImagePicker(false)
    }

    override fun onTakePhotoSelected() {
        activity.requestCameraPermission()
    }

    /**
     * Selecting video does nothing; only local photos and the camera are handled.
     */
    override fun onTakeVideoSelected() {

    }

}
