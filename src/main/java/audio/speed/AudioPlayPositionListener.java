/*
 * Forwards each play-position callback from the speed-control player to every non-null entry in
 * the owning AudioSpeedPlayer's listeners list, reading that list at the moment of each callback.
 */
package audio.speed;

import com.talvetra.moment.mediautils.AudioSpeedControlPlayer;

/**
 * 回调位置
 */
public class AudioPlayPositionListener implements AudioSpeedControlPlayer.OnPlayPositionListener {
    public final AudioSpeedPlayer owner;

    public AudioPlayPositionListener(AudioSpeedPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayPositionListener(AudioSpeedControlPlayer audioSpeedControlPlayer, int timeMs) {
        // If the list is null or empty, the position update is dropped.
        if (owner.listeners != null && !owner.listeners.isEmpty()) {
            for (AudioSpeedControlPlayer.OnPlayPositionListener listener : owner.listeners) {
                if (listener != null) {
                    listener.onPlayPositionListener(audioSpeedControlPlayer, timeMs);
                }
            }
        }
    }
}
