/*
 * Confirm action that undoes the last recorded segment. It stops the encoder, rolls back the
 * button and progress bar to their last pause, shows the returned duration in the time label, and
 * refreshes the UI.
 */
package app.video.callback

import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.camera.view.VideoRecordActivity
import video.editor.CameraImpl

class RecordStopCallback(private val activity: VideoRecordActivity):CommonDialog.ActionListener {
    override fun onAction() {
        (activity.recorder as CameraImpl?)?.encoder?.stop()
        // The value is in milliseconds and is 0 when there is no record button.
        val removedDuration = activity.recordButton?.undoLastPause()
                ?: 0
        activity.progressView?.undoLastPause()

        // For example, 2500 ms becomes 2.5 and is shown as "2.5s".
        val secondLength = (removedDuration.toFloat() / 1000).toFloat()

        activity.timeView?.let { view ->
            view.text = String.format("%.1f", secondLength) + "s"
        }

        activity.refreshRecordUi()
    }
}
