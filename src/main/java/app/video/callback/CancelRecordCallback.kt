/*
 * Handles the confirm button of the cancel-recording dialog. It logs a "click" analytics event,
 * deletes the recorded output file, and closes the recording activity.
 */
package app.video.callback

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.ui.dialog.CommonDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.camera.view.VideoRecordActivity

class CancelRecordCallback(private val activity: VideoRecordActivity): CommonDialog.ActionListener {
    override fun onAction() {
        Bundle().apply {
            putString("page", "videotaking.cancel")
            putString("action", "cancel.confirm")
            MDLog.e("FirebaseLog", "event:click params: $this", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click", this)
        }
        // The file path is read before finish() runs; a null outputFile passes a null path to
        // deleteFileByPath.
        activity.deleteFileByPath(activity.outputFile?.absolutePath)
        activity.finish()
    }
}
