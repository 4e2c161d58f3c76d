/*
 * Resets the recording screen: state 0, button synced, controls shown, and the UI refreshed.
 */
package app.video.callback

class ResetRecordTask(private val owner: ReleaseCameraTask): Runnable {
    override fun run() {
        owner.activity.setRecordState(0)
        owner.activity.recordButton?.setState(owner.activity.recordState)
        owner.activity.showControls()
        owner.activity.refreshRecordUi()
    }
}
