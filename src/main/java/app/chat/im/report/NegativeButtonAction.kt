/*
 * Confirm-dialog action for the negative button of a pushed system dialog. It runs the button's
 * configured action first, then closes the host activity.
 */
package app.chat.im.report

import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.common.model.domain.DialogData
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import radio.RadioParam

class NegativeButtonAction(val activity: SystemPushDialogActivity, val data: DialogData) : CommonDialog.ActionListener {
    override fun onAction() {
        // The task is built and run only when both the negative button and its action are
        // non-null.
        data.negativeButton?.action?.let {
            RadioParam.RadioTask(it, activity)
        }?.execute()

        // The activity stays open only when the flag is exactly true. Null or false both finish
        // it.
        if (data.clickCancleUnfinish == true) {
            return
        }

        activity.finish()
    }
}
