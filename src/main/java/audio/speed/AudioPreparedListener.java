/*
 * Starts playback once the player reports it is prepared. A pending seek stored in the owner's
 * seekTarget is applied first, then reset to -1 so it is used only once.
 */
package audio.speed;

import com.talvetra.moment.mediautils.AudioSpeedControlPlayer;

/**
 * 开始播放
 */
public class AudioPreparedListener implements AudioSpeedControlPlayer.OnPreparedListener {
    public final AudioSpeedPlayer owner;

    public AudioPreparedListener(AudioSpeedPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(AudioSpeedControlPlayer audioSpeedControlPlayer) {
        if (owner.seekTarget >= 0) {
            owner.player.seekPlayTime(owner.seekTarget);
            owner.seekTarget = -1;
        }
        owner.player.start();
    }
}
