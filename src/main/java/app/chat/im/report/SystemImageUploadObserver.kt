/*
 * Reacts to an uploaded image on SystemPushDialogActivity by making it the current user's first
 * photo. It then hands the edited list back through updateCurrentUser.
 */
package app.chat.im.report

import androidx.lifecycle.Observer
import base.util.ToastUtils
import c.A.N
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import com.zenrodor.framework.domain.Image
import sg.olaa.chat.R

class SystemImageUploadObserver<T>(val activity: SystemPushDialogActivity) : Observer<T> {
    override fun onChanged(image: T) {
        // Unchecked cast: T must be an Image.
        image as Image
        // A failed upload or a missing current user returns early, with no toast and no change to
        // the photo list.
        if (!image.isUploadSuccess || activity.currentUser == null){
            return
        }
        ToastUtils.show(N.d(R.string.add_profile_upload_photo_success), 0, false)

        // The photos are copied into a new list, then assigned back. For example, [a, b, c]
        // becomes [new, b, c], and an empty or null list becomes [new].
        val updatedMoreImages = ArrayList<Image>()
        if (activity.currentUser!!.photos != null){
            for (more in activity.currentUser!!.photos!!) {
                updatedMoreImages.add(more)
            }
        }

        // the first photo is replaced by the uploaded one; with no photos it becomes the first
        if (updatedMoreImages.size > 0) {
            updatedMoreImages.removeAt(0)
        }
        updatedMoreImages.add(0, image)

        activity.currentUser!!.photos = updatedMoreImages
        activity.updateCurrentUser()
    }
}
