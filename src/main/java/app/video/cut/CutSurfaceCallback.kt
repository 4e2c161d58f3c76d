/*
 * Ties the editor's preview to the cut screen's surface. The activity's ready flag lets
 * surfaceChanged start preview only once: it clears the flag, hands the surface holder to the
 * recorder, starts preview and then attaches the scroll listener. surfaceDestroyed releases the
 * editor and clears the activity's reference, so later size changes find no player.
 */
package app.video.cut

import android.view.SurfaceHolder
import app.video.core.error.ErrorReporter
import com.zenrodor.colombo.video.VideoCutActivity
import video.editor.VideoEditorManager

/**
 * 编辑 Surface 生命周期回调。
 *
 * 监听 Surface 创建、修改和销毁事件：
 * - Surface 创建时记录日志
 * - Surface 就绪后首次变化时设置预览 Surface 并开始预览
 * - Surface 销毁时释放编辑器
 *
 * 开始预览后通知滚动监听器。
 */
class CutSurfaceCallback(
    private val activity: VideoCutActivity,
) : SurfaceHolder.Callback {

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // With no editor there is nothing to preview, so surface changes after release or export
        // are ignored.
        val player = VideoCutActivity.getMediaPlayer(activity) ?: return
        if (VideoCutActivity.isReady(activity)) {
            VideoCutActivity.setReady(activity,false)
            val surfaceView = VideoCutActivity.getSurfaceView(activity)
            val holder = surfaceView!!.holder
            (player as VideoEditorManager).recorder.setSurfaceHolder(holder)
            (VideoCutActivity.getMediaPlayer(activity) as VideoEditorManager).recorder.startPreview()
            VideoCutActivity.getScrollListener(activity).attach()
        }
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        ErrorReporter.getInstance().log("surfaceCreated")
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        ErrorReporter.getInstance().log("surfaceDestroyed")
        val player = VideoCutActivity.getMediaPlayer(activity)
        if (player != null) {
            (player as VideoEditorManager).release()
            VideoCutActivity.setMediaPlayer(activity,null)
        }
    }
}
