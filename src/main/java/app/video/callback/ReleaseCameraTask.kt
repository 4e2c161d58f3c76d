/*
 * Releases the camera and then queues a ResetRecordTask that puts the recording UI back in its
 * idle state.
 */
package app.video.callback

import com.zenrodor.colombo.camera.view.VideoRecordActivity
import common.thread.BackgroundExecutor
import video.editor.CameraImpl

class ReleaseCameraTask(val activity: VideoRecordActivity): Runnable {
    override fun run() {
        (activity.recorder as CameraImpl?)?.release()
        // Reset is queued only after release returns, so the UI is reset after the camera is
        // freed.
        BackgroundExecutor.execute(ResetRecordTask(this))
    }
}
