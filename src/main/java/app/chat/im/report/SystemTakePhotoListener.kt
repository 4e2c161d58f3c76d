/*
 * Sends a captured photo path to SystemPushDialogActivity.uploadAvatar, the same path a picked
 * image takes.
 */
package app.chat.im.report

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.im.view.SystemPushDialogActivity

class SystemTakePhotoListener(val activity: SystemPushDialogActivity) : MediaPickerReceiver.TakePhotoListener {
    override fun onTakePhoto(path: String?) {
        activity.uploadAvatar(path)
    }
}
