/*
 * Handles a finished photo upload: the image goes into the edit photo view at the slot in activity
 * mode whatever the result, and only a successful upload shows a toast and updates the photo list.
 */
package app.profile.birthday

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zenrodor.colombo.common.ui.EditPhotoView
import com.zenrodor.colombo.user.view.EditProfileActivity
import com.zenrodor.framework.domain.Image
import c.AppContext
import base.util.ToastUtils
import sg.olaa.chat.R

class ProfilePhotoUploadObserver(private val activity: EditProfileActivity): Observer<Image?> {
    override fun onChanged(it: Image?) {
        val editPhotoView = activity.findViewById<EditPhotoView>(R.id.editPhotoView)!!
        editPhotoView.insertImage(it!!, activity.mode)
        if (!it.isUploadSuccess){
        } else {
            ToastUtils.show( AppContext.context.getString(R.string.add_profile_upload_photo_success), Toast.LENGTH_SHORT, false)
            // An in-range index replaces that entry; e.g. with 3 photos, index 1 replaces the
            // second, while -1 or 5 appends.
            if (it.index >= 0 && it.index < activity.photos.size) {
                activity.photos.removeAt(it.index)
                activity.photos.add(it.index, it)
            }else activity.photos.add(it)
        }
    }
}
