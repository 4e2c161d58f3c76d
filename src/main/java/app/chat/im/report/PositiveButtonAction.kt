/*
 * Confirm-dialog action for the positive button of a pushed system dialog. It runs the button's
 * configured action through a RadioTask, then closes the activity unless told not to.
 */
package app.chat.im.report

import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.common.model.domain.DialogData
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import radio.RadioParam

class PositiveButtonAction(val activity: SystemPushDialogActivity, val data: DialogData) :
   CommonDialog.ActionListener {
    override fun onAction() {
        // Nothing runs if either the button or its action is missing, because the safe calls skip
        // execute.
        data.positiveButton?.let {
            it.action?.let {
                RadioParam.RadioTask(it, activity)
            }
        }?.execute()

        // Only an explicit true keeps the activity open. Null behaves like false and finishes it.
        if (data.clickConfirmUnfinish == true) {
            return
        }

        activity.finish()
    }
}
