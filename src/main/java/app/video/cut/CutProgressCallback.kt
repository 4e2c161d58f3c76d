/*
 * Listens to the cut job and ignores progress. On finish, if the activity is still present and not
 * finishing, it posts a HideProgressTask on the progress container to run 50 ms later, and that
 * task releases the editor and finishes the screen.
 */
package app.video.cut

import android.widget.RelativeLayout
import app.graphql.ResourceIds
import media.callback.CameraListener as ProcessListener
import com.zenrodor.colombo.video.VideoCutActivity
import video.editor.MaskConfig as VideoEditorBase

/**
 * 剪切进度回调实现。
 *
 * 监听剪切过程的进度回调：
 * - 进度更新通知
 * - 完成通知
 *
 * 在完成时延迟隐藏进度并完成活动。
 */
class CutProgressCallback(
    val activityHolder: VideoCutActivity.CutActions,
    val player: VideoEditorBase?,
) : ProcessListener {

    override fun onProgress(progress: Float) {

    }

    override fun onFinish() {
        val context = activityHolder.activity
        if (!(context == null || context.isFinishing)) {
            context.findViewById<RelativeLayout>(ResourceIds.video_progress_container)!!.postDelayed(HideProgressTask(this), 50)
        }

    }
}
