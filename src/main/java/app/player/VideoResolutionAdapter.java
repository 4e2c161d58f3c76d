/*
 * Forwards the player's resolution-change callback to the owning VodPlayer's resultListener,
 * passing the VodPlayer rather than the IMediaPlayer as the source.
 */
package app.player;

import tv.danmaku.ijk.media.momoplayer.IMediaPlayer;

/**
 * 视频分辨率变化回调 Adapter
 */
public final class VideoResolutionAdapter implements IMediaPlayer.OnVideoResolutionChangedListener {

    public final VodPlayer player;

    public VideoResolutionAdapter(VodPlayer player) {
        this.player = player;
    }

    @Override
    public final void onVideoResolutionChanged(
            IMediaPlayer mp, int width, int height) {
        VodPlayer player = this.player;
        PlayerEvents.OnResolutionChangedListener listener = player.resultListener;
        // With no listener set, the event is dropped.
        if (listener != null) {
            listener.onResolutionChanged(player, width, height);
        }
    }
}
