package app.chat.im.report

import framework.utils.work.BackgroundTask
import com.zenrodor.colombo.im.view.SystemPushDialogActivity

class ClosePopupAction(val activity: SystemPushDialogActivity) : BackgroundTask() {
    override fun call() {
        // Does nothing when no media picker is available for this activity.
        activity.mediaReceiver?.openCamera()
    }
}
