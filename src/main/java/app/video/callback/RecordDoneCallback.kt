/*
 * Passes the recorder's done result to a RecordCompleteTask run on BackgroundExecutor, instead of
 * handling it in the listener call.
 */
package app.video.callback

import app.media.RecordResultListener
import com.zenrodor.colombo.camera.view.VideoRecordActivity
import common.thread.BackgroundExecutor

class RecordDoneCallback(val activity:VideoRecordActivity):RecordResultListener {
    override fun onRecordDone(isSuccess: Boolean) {
        BackgroundExecutor.execute(RecordCompleteTask(this, isSuccess))
    }
}
