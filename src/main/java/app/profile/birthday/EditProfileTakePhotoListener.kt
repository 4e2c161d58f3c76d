/*
 * Hands the path of a photo taken with the camera to the activity's uploadAvatar, the same way a
 * picked image is handled.
 */
package app.profile.birthday

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.user.view.EditProfileActivity

class EditProfileTakePhotoListener(private val activity: EditProfileActivity): MediaPickerReceiver.TakePhotoListener{
    override fun onTakePhoto(path: String?) {
        activity.uploadAvatar(path)
    }
}
