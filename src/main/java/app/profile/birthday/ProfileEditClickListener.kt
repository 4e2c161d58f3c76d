/*
 * Saves the edit-profile activity's profile on click, or shows an uploading tip while a photo
 * upload is in progress.
 */
package app.profile.birthday

import android.view.View
import com.zenrodor.colombo.user.view.EditProfileActivity

class ProfileEditClickListener(private val activity: EditProfileActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isPhotoUploading) {
            activity.showUploadingTip()
        } else {
            activity.saveProfile()
        }
    }

}
