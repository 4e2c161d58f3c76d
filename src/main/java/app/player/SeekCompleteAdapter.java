/*
 * Receives seek-complete callbacks from an IMediaPlayer for the VodPlayer given at construction,
 * held in a final field.
 */
package app.player;

import tv.danmaku.ijk.media.momoplayer.IMediaPlayer;

public final class SeekCompleteAdapter implements IMediaPlayer.OnSeekCompleteListener {

    public final VodPlayer player;

    public SeekCompleteAdapter(VodPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSeekComplete(IMediaPlayer mp) {
        VodPlayer player = this.player;
    }
}
