/*
 * Button-click handler for the positive button of the image tip dialog. It runs the configured
 * action and then finishes the activity unless clickConfirmUnfinish is true.
 */
package app.chat.im.report

import app.praise.dialog.CommonImageTipDialog
import com.zenrodor.colombo.common.model.domain.DialogData
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import radio.RadioParam

class SystemPositiveButtonAction(val activity: SystemPushDialogActivity, val data: DialogData) :
    CommonImageTipDialog.ButtonClickListener {
    override fun onClick() {
        // A RadioTask is created and executed only when both positiveButton and its action are
        // present.
        data.positiveButton?.let {
            it.action?.let {
                RadioParam.RadioTask(it, activity)
            }
        }?.execute()

        // Only an explicit true keeps the activity open.
        if (data.clickConfirmUnfinish == true) {
            return
        }

        activity.finish()
    }
}
