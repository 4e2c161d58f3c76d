package app.video.callback

import android.os.Bundle
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog

/**
 * Updates the recording screen after a recording ends, run through BackgroundExecutor by
 * RecordDoneCallback. On success it releases the sensor helper, sets record state 1, syncs the
 * button and hides the controls. It logs the start analytics event once per arming of
 * readyToRecord.
 */
class RecordCompleteTask(private val callback: RecordDoneCallback, private val isSuccess: Boolean): Runnable {
    override fun run() {
        // A failed recording changes nothing here.
        if (isSuccess) {
            callback.activity.sensorHelper?.release()
            callback.activity.setRecordState(1)
            callback.activity.recordButton?.setState(callback.activity.recordState)
            callback.activity.hideControls()

            if (callback.activity.readyToRecord) {
                Bundle().apply {
                    putString("page", "video.home")
                    putString("action", "video.video")
                    putString("category", callback.activity.fromSource)
                }.run {
                    MDLog.e("FirebaseLog", "event:click params: $this", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("click", this)
                }
                // Clearing the flag keeps later successes from logging the same event until it is
                // set again.
                callback.activity.readyToRecord = false
            }
        }
    }
}
