/*
 * Routes MediaPlayer errors into the player's notifyError, which stops playback and informs the
 * listener.
 */
package e.f.media;

import android.media.MediaPlayer;

import com.galravan.mdlog.MDLog;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayerAudioPlayer player;

    public ErrorListener(MediaPlayerAudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        MDLog.d("colomboMedia", "@@@@@@@@@@@@@@@@@@ mediaPlayer onError what:" + what + " extra:" + extra, null);
        this.player.notifyError();

        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
