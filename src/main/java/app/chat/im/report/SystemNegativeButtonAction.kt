/*
 * Button-click handler for the negative button of the image tip dialog. It runs the configured
 * action and then finishes the activity unless clickCancleUnfinish is true.
 */
package app.chat.im.report

import app.praise.dialog.CommonImageTipDialog
import com.zenrodor.colombo.common.model.domain.DialogData
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import radio.RadioParam

class SystemNegativeButtonAction(val activity: SystemPushDialogActivity, val data: DialogData) :
    CommonImageTipDialog.ButtonClickListener {
    override fun onClick() {
        // The safe calls skip execute when either the button or its action is null.
        data.negativeButton?.let {
            it.action?.let {
                RadioParam.RadioTask(it, activity)
            }
        }?.execute()

        // A null flag behaves like false, so the activity finishes.
        if (data.clickCancleUnfinish == true) {
            return
        }

        activity.finish()
    }
}
