/*
 * MediaPlayer-backed audio player whose release stops and frees the platform player.
 */
package e.f.media;

import android.media.MediaPlayer;

import com.galravan.mdlog.MDLog;

public class MediaPlayerAudioPlayer extends AudioPlayer {
    public MediaPlayer mediaPlayer = null;

    public MediaPlayerAudioPlayer() {
    }

    @Override
    public void release() {
        playing = false;

        try {
            if (mediaPlayer != null) {
                // The finally block runs release even when stop throws, for example on a player
                // that was never started. Any exception is logged, and the field is always
                // cleared.
                try {
                    mediaPlayer.stop();
                } finally {
                    mediaPlayer.release();
                }
            }
        } catch (Exception e) {
            MDLog.printErrStackTrace("colomboMedia", e);
        } finally {
            mediaPlayer = null;
        }
    }
}
