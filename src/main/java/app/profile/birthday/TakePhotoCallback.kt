/*
 * Uploads a captured photo by its path through AddAvatarFragment; a null path returns early.
 */
package app.profile.birthday

import app.dragsort.MediaPickerReceiver

class TakePhotoCallback(val owner: AddAvatarFragment) : MediaPickerReceiver.TakePhotoListener {
    override fun onTakePhoto(path: String?) {
        owner.uploadAvatar(path ?: return)
    }
}
