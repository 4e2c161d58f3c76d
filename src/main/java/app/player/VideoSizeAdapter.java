/*
 * Forwards the player's video-size callback to the owning VodPlayer's infoListener, passing width,
 * height and the sar pair through unchanged and reporting the VodPlayer as the source.
 */
package app.player;

import tv.danmaku.ijk.media.momoplayer.IMediaPlayer;

/**
 * 视频大小变化回调 Adapter
 */
public final class VideoSizeAdapter implements IMediaPlayer.OnVideoSizeChangedListener {

    public final VodPlayer player;

    public VideoSizeAdapter(VodPlayer player) {
        this.player = player;
    }

    @Override
    public final void onVideoSizeChanged(
            IMediaPlayer mp, int width, int height,
            int sar_num, int sar_den) {
        VodPlayer player = this.player;
        PlayerEvents.OnSizeChangedListener listener = player.infoListener;
        // A null listener drops the event.
        if (listener != null) {
            listener.onSizeChanged(player,
                    width,
                    height,
                    sar_num,
                    sar_den);
        }
    }
}
