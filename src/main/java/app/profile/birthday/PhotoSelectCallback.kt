/*
 * Hands a picked image's path to AddAvatarFragment.uploadAvatar; a null path is dropped.
 */
package app.profile.birthday

import app.dragsort.MediaPickerReceiver

class PhotoSelectCallback(val owner: AddAvatarFragment) : MediaPickerReceiver.ImageSelectListener {
    override fun onImageSelect(path: String?) {
        if (path != null) {
            owner.uploadAvatar(path)
        }
    }
}
