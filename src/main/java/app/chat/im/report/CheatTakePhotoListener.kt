/*
 * Forwards a captured photo path to ReportCheatActivity.submitReport, just like a picked image.
 */
package app.chat.im.report

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.im.view.ReportCheatActivity

class CheatTakePhotoListener(val activity: ReportCheatActivity) : MediaPickerReceiver.TakePhotoListener {
    override fun onTakePhoto(path: String?) {
        activity.submitReport(path)
    }
}
