package app.video.cut

import app.player.PlayerEvents
import com.zenrodor.colombo.video.OlaaVideoView

/**
 * 持有 OlaaVideoView 及其视频源路径。
 */
class PlayerSourceHolder(
    @JvmField val videoView: OlaaVideoView,
    @JvmField val source: String?,
) : PlayerEvents.Startable {
}
