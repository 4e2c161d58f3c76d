/*
 * Sends a picked image path to SystemPushDialogActivity.uploadAvatar.
 */
package app.chat.im.report

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.im.view.SystemPushDialogActivity

class SystemImageSelectListener (val activity: SystemPushDialogActivity) :MediaPickerReceiver.ImageSelectListener{
    override fun onImageSelect(path: String?) {
        activity.uploadAvatar(path)
    }
}
