/*
 * Keeps the recording activity so RecordProgressTask can cast the button's timer callback and
 * reach it.
 */
package app.video.callback

import com.zenrodor.colombo.camera.ui.VideoRecordButton
import com.zenrodor.colombo.camera.view.VideoRecordActivity

class RecordButtonCallback(val activity: VideoRecordActivity): VideoRecordButton.OnTimerCallback
