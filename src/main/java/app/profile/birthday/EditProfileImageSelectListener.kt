/*
 * Hands the path of an image picked from the media picker, unchanged and possibly null, to the
 * activity's uploadAvatar.
 */
package app.profile.birthday

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.user.view.EditProfileActivity

class EditProfileImageSelectListener(private val activity: EditProfileActivity): MediaPickerReceiver.ImageSelectListener{
    override fun onImageSelect(path: String?) {
        activity.uploadAvatar(path)
    }
}
