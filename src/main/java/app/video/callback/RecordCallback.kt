/*
 * Receives recorder results for the recording screen. On success it builds a VideoInfo2 from the
 * output file, recorded duration and screen size, opens the preview screen, and finishes the
 * recorder activity. On an error or on finish it writes a log line. On an error it also shows a
 * toast with the error text.
 */
package app.video.callback

import android.os.Looper
import android.os.Process
import app.feed.upload.FeedPublishModel
import app.log.ImLogger
import app.media.RecordListener
import c.A.N
import com.zenrodor.colombo.camera.view.VideoPreviewActivity
import com.zenrodor.colombo.camera.view.VideoRecordActivity
import app.util.LogHelper
import base.util.ToastUtils
import video.editor.CameraImpl

class RecordCallback(private val activity: VideoRecordActivity) : RecordListener{
    override fun onRecordSuccess() {
        ToastUtils.show("成功")
        val info = FeedPublishModel.VideoInfo2().apply {
            path = activity.outputFile?.absolutePath
            // Duration is null when the recorder is missing or is not a CameraImpl.
            duration = (activity.recorder as CameraImpl?)?.recordedDuration()

            // N.d(): display width, N.e(): display height
            when (activity.recordConfig?.orientation ?: 0) {
                // A missing config counts as orientation 0. At 0 or 180 the sides swap, so with
                // N.d() = 1080 and N.e() = 1920 the video is 1920 wide by 1080 high. At 90 or 270
                // it is 1080 by 1920. Any other angle leaves width and height unset.
                0, 180 -> {
                    width = N.e().toLong()
                    height = N.d().toLong()
                }
                90, 270 -> {
                    width = N.d().toLong()
                    height = N.e().toLong()
                }
            }
        }

        VideoPreviewActivity.start(activity, info, activity.fromSource)
        activity.finish()
    }

    override fun onRecordError(errStr: String?) {
        val logStr = "onFinishError: $errStr"
        // Logging failures are caught and reported, so the toast below still shows.
        try {
            ImLogger.log("VideoRecord", "", "", 0, Process.myPid(),Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, logStr)
        } catch (e: Exception) {
            LogHelper.logException(e, "logi:")
        }
        ToastUtils.show("失败： $errStr")
    }

    override fun onRecordFinished(length: Int) {
        val logStr = "onRecordFinished: $length"
        try {
            ImLogger.log("VideoRecord", "", "", 0, Process.myPid(),Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, logStr)
        } catch (e: Exception) {
            LogHelper.logException(e, "logi:")
        }
    }
}
