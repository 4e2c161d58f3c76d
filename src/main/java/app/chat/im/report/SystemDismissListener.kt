/*
 * Closes SystemPushDialogActivity whenever its dialog is dismissed, by any means.
 */
package app.chat.im.report

import android.content.DialogInterface
import com.zenrodor.colombo.im.view.SystemPushDialogActivity

class SystemDismissListener(val activity: SystemPushDialogActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
