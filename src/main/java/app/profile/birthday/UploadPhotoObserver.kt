/*
 * Acts on an upload result for AddAvatarFragment; the value must be a non-null Image, and failed
 * uploads are ignored. On success it shows a toast, stores the image on the fragment and makes it
 * the user's only photo. If there is an avatar view and a non-empty thumbnail URL, it also shows
 * the thumbnail and restyles the complete button.
 */
package app.profile.birthday

import android.widget.Toast
import androidx.lifecycle.Observer
import app.resources.strings2.util.CollectionUtils
import image.loader.ImageLoader
import image.request.ImageRequest
import common.util.DisplayUtils
import base.util.ToastUtils
import com.zenrodor.framework.domain.Image
import sg.olaa.chat.R

class UploadPhotoObserver(val owner: AddAvatarFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val image = data as Image
        if (image.isUploadSuccess) {
            ToastUtils.show(DisplayUtils.getString(R.string.add_profile_upload_photo_success), Toast.LENGTH_SHORT, false)
            owner.image = image
            val url = image.thumbnail
            if (owner.ivAvatar != null && url != null && url.isNotEmpty()) {
                val request = ImageLoader.with(owner) as ImageRequest
                request.setModel(url)
                request.into(owner.ivAvatar!!)
                owner.btnComplete?.background = DisplayUtils.getDrawable(R.drawable.bg_add_profile_name_continue)
            }
            owner.user?.photos = CollectionUtils.listOf(owner.image!!)
        }
    }
}
