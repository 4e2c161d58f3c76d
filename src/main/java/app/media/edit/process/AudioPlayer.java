package app.media.edit.process;

import android.media.MediaPlayer;

import com.galravan.mdlog.MDLog;

/**
 * Plays the edit's music track beside the video; position follows the edit's time (ms).
 */
public class AudioPlayer {
    public final String path;
    public long position;
    private MediaPlayer player;

    public AudioPlayer(String path) {
        this.path = path;
    }

    public void start() {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(path);
                player.setLooping(true);
                player.prepare();
            }
            player.seekTo((int) position);
            player.start();
        } catch (Exception e) {
            MDLog.e("EditProcess", "music start failed " + e, null);
            release();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** Back to the start of the music, as a new pass begins. */
    public void reset() {
        position = 0;
        if (player != null) {
            player.seekTo(0);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
