/*
 * Starts the camera preview for the recording activity. It returns early when there is no
 * recorder, no preview display, or a preview already running. When the encoder is missing it
 * prepares one first. It then starts the engine, reapplies the saved mask and filter index, marks
 * previewing, and starts the encoder preview.
 */
package app.video.callback

import app.mask.config.BeautyConfig
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.camera.view.VideoRecordActivity
import video.editor.CameraImpl

class StartPreviewTask(private val activity:VideoRecordActivity): Runnable {
    override fun run() {
        // Ends quietly if recorder is null or not a CameraImpl.
        val recorder = activity.recorder as CameraImpl? ?: return
        MDLog.i("VideoRecord", "startPreview", null)
        if (recorder.previewDisplay == null) {
            MDLog.e("VideoRecord", "调用startPreview前请先调用setPreviewDisplay", null)
            return
        }

        if (recorder.isPreviewing) {
            MDLog.e("VideoRecord", "请避免重复startPreview", null)
            return
        }

        // Lazy prepare needs both the recorder's bufferSlot and its own activity. Without either,
        // the preview is not started.
        if (recorder.encoder == null) {
            val bufferSlot = recorder.bufferSlot
            if (bufferSlot != null) {
                // This local is the recorder's activity and hides the task's activity field inside
                // this block.
                val activity = recorder.activity
                if (activity != null) {
                    val mask = BeautyConfig(bufferSlot, 0,0,  0, null)
                    recorder.prepare(activity, mask)
                } else {
                    MDLog.e("VideoRecord", "调用startPreview之前需要先进行prepare的调用", null)
                    return
                }
            } else {
                MDLog.e("VideoRecord", "调用startPreview之前需要先进行prepare的调用", null)
                return
            }
        }

        // Throwables from engine start, mask or filter are only logged. They happen before
        // setPreviewing(true), so the previewing flag stays unchanged.
        try {
            recorder.encoder!!.engine.start()

            recorder.maskModel?.let {
                recorder.applyMask(it, false)
            }

            recorder.filterChain?.let {
                // Reapplies the current filter index; the false and 0f arguments are passed
                // unchanged to changeIndex.
                it.changeIndex(recorder.filterIndex, false, 0f)
            }
            recorder.setPreviewing(true)

            // setPreviewing(true) is already done and is undone if this throws.
            try {
                recorder.encoder!!.startPreview(recorder.encoderFlags)
            } catch (e: Exception) {
                MDLog.printErrStackTrace("VideoRecord", e)
                recorder.setPreviewing(false)
                return
            }
        } catch (e: Throwable) {
            MDLog.printErrStackTrace("VideoRecord", e)
        }
    }
}
