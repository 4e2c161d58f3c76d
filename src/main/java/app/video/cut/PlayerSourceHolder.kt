package app.video.cut

import app.player.PlayerEvents
import com.zenrodor.colombo.video.OlaaVideoView

/**
 * 持有 OlaaVideoView 及其视频源路径。
 */
class PlayerSourceHolder(
    val videoView: OlaaVideoView,
    val source: String?,
) : PlayerEvents.Startable {
}
