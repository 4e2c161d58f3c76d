/*
 * Forwards a picked image path straight to ReportCheatActivity.submitReport, including a null
 * path.
 */
package app.chat.im.report

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.im.view.ReportCheatActivity

class CheatImageSelectListener(val activity: ReportCheatActivity) : MediaPickerReceiver.ImageSelectListener {
    override fun onImageSelect(path: String?) {
        activity.submitReport(path)
    }
}
