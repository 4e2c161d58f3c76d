/*
 * Receives playback callbacks for the cut screen's preview. Progress moves the play indicator
 * across the frame strip. When playback finishes, it logs and restarts preview on the recorder of
 * the activity's editor. The time and start callbacks do nothing.
 */
package app.video.cut

import android.view.View
import android.widget.ImageView
import app.graphql.ResourceIds
import app.media.callback.PlaybackListener
import app.video.core.error.ErrorReporter
import com.zenrodor.colombo.video.VideoCutActivity
import video.editor.VideoEditorManager

/**
 * 播放回调监听器。
 *
 * 监听视频播放过程中的各种回调：
 * - 播放进度更新
 * - 播放开始通知
 * - 播放完成通知
 *
 * 用于更新播放指示器位置和重置预览。
 */
class CutPlaybackListener(
    private val activity: VideoCutActivity,
) : PlaybackListener {

    override fun onPlayTime(playTime: Long) {

    }

    override fun onPlayProgress(progress: Float) {
        val playLineView = activity.findViewById<View>(ResourceIds.video_play_indicator)!!
        var viewX = VideoCutActivity.handleWidth.toFloat()
        val layerView = activity.findViewById<ImageView>(ResourceIds.video_frame_indicator)!!
        // The indicator moves between the two handles: it starts at handleWidth and covers the
        // frame strip's measured width minus both handles, so width 1000, handleWidth 40 and
        // progress 0.5 give 40 + 920 × 0.5 = 500.
        viewX += (layerView.measuredWidth - VideoCutActivity.handleWidth * 2) * progress
        playLineView.translationX = viewX
    }

    override fun onPlayFinished() {
        ErrorReporter.getInstance().log("editor------onProcessFinished 播放完毕")
        (VideoCutActivity.getMediaPlayer(activity) as VideoEditorManager).recorder.startPreview()
    }

    override fun onPlayStart() {

    }
}
