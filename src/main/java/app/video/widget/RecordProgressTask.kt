/*
 * One tick of the record button's timer. Below maxDuration it advances elapsed by tickInterval,
 * updates the time label and progress bar, and redraws the button. Once the limit is reached it
 * pauses recording and tells the activity that time is up.
 */
package app.video.widget

import app.video.callback.RecordButtonCallback
import com.zenrodor.colombo.camera.ui.VideoRecordButton

class RecordProgressTask(private val timerCallback: VideoRecordButton.ProgressTickTask): Runnable {
    override fun run() {
        val recordButton = timerCallback.recordButton
        // Reaching or passing the limit stops the count, so elapsed never grows past the tick that
        // hit maxDuration.
        if (recordButton.elapsed >= recordButton.maxDuration) {
            recordButton.pauseRecording()
            val callback = recordButton.onTimerCallback
            if (callback != null) {
                (callback as RecordButtonCallback).activity.onRecordTimeUp()
            }
        } else {
            // For example, elapsed 2900 with tickInterval 100 becomes 3000 and the label shows
            // "3.0s".
            recordButton.elapsed += recordButton.tickInterval
            val callback = recordButton.onTimerCallback
            if (callback != null) {
                val elapsed = recordButton.elapsed
                val activity = (callback as RecordButtonCallback).activity
                val secondLength = elapsed / 1000.0f
                activity.timeView?.let { view ->
                    view.text = String.format("%.1f", secondLength) + "s"
                }
                activity.progressView?.setCurrentTime(elapsed)
            }
            // Redraws the button after every counted tick, even when no callback is set.
            recordButton.invalidate()
        }
    }
}
