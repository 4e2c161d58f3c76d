/*
 * Runnable that releases the given player as a VodPlayer. A null player is skipped, and an
 * IllegalStateException from release is only logged with its stack trace.
 */
package app.video.cut

import app.player.PlayerEvents
import app.player.VodPlayer
import com.galravan.mdlog.MDLog

/**
 * 释放播放器的任务。
 *
 * 释放时出现的 IllegalStateException 只记录日志。
 */
class PlayerPrepareTask(
    private val player: PlayerEvents?,
) : Runnable {

    override fun run() {
        if (player != null) {
            val vodPlayer = player as VodPlayer
            try {
                vodPlayer.release()
            } catch (e: IllegalStateException) {
                MDLog.printErrStackTrace("CosmosPlayer", e)
            }
        }
    }
}
