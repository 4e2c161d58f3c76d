/*
 * Runs on the progress container after a cut finishes: it releases the editor that did the cut,
 * clears the video's extraInfo, hides the progress container and finishes the activity with its
 * result, so host.player must be a VideoEditorManager.
 */
package app.video.cut

import android.view.View
import android.widget.RelativeLayout
import app.graphql.ResourceIds
import com.zenrodor.colombo.video.VideoCutActivity
import video.editor.VideoEditorManager

/**
 * 隐藏进度任务。
 *
 * 延迟隐藏进度条并完成活动。
 */
class HideProgressTask(
    private val host: CutProgressCallback,
) : Runnable {

    /**
     * 执行隐藏进度任务。
     *
     * 释放 VideoEditorManager，清空视频的附加信息，
     * 隐藏进度条容器并完成活动。
     */
    override fun run() {
        (host.player as VideoEditorManager).release()
        VideoCutActivity.getVideo(host.activityHolder.activity).extraInfo = ""
        host.activityHolder.activity.findViewById<RelativeLayout>(ResourceIds.video_progress_container)!!.visibility = View.GONE
        host.activityHolder.finishWithResult()
    }
}
