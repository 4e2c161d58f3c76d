/*
 * Dialog confirm action that submits the cheat report through the activity's reportViewModel.
 */
package app.chat.im.report

import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.im.view.ReportCheatActivity

class CheatSubmitListener(val activity: ReportCheatActivity):CommonDialog.ActionListener{
    override fun onAction() {
        // Nothing is submitted when remoteId is null. Otherwise the fixed reason "cheat", the
        // selected image ids and false for the last flag are sent.
        activity.remoteId?.let {
            activity.reportViewModel
                .submitReport(
                    it, activity.reportType, "cheat",
                    activity.getSelectedImageIds(), false
                )
        }
    }
}
