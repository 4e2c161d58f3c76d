/*
 * Passes player state changes to an OlaaVideoView: each state is logged, given to onPlayState, and
 * then forwarded to the view's stateListener when one is set.
 */
package app.video.cut

import android.util.Log
import app.player.PlayerEvents
import com.zenrodor.colombo.video.OlaaVideoView

/**
 * 播放器标记监听器。
 *
 * 转发播放器事件：
 * - 播放器状态变化
 *
 * 将原始播放器事件转换为 OlaaVideoView 的状态通知。
 */
class PlayerStateForwarder(
    private val videoView: OlaaVideoView,
) : PlayerEvents.Marker {

    fun onStateChanged(state: Int) {
        Log.e("CosmosPlayer","setOnStateChangedListener state:"+state)
        videoView.onPlayState(state)
        (videoView.stateListener as PlayerStateForwarder?)?.onStateChanged(state)
    }
}
