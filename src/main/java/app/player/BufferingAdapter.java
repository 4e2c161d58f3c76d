/*
 * Receives buffering-progress callbacks from an IMediaPlayer on behalf of the VodPlayer given at
 * construction, which it keeps in a final field.
 */
package app.player;

import tv.danmaku.ijk.media.momoplayer.IMediaPlayer;

public final class BufferingAdapter implements IMediaPlayer.OnBufferingUpdateListener {

    public final VodPlayer player;

    public BufferingAdapter(VodPlayer player) {
        this.player = player;
    }

    @Override
    public final void onBufferingUpdate(IMediaPlayer mp, int progress) {
        VodPlayer player = this.player;
    }
}
