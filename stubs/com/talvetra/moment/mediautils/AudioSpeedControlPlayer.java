// Stand-in for the vendor variable-speed audio player (FFmpeg decoder and AudioTrack, native,
// absent here): android's MediaPlayer plays the file; prepared and play-position callbacks are
// reported as the vendor player reports them.
package com.talvetra.moment.mediautils;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import app.media.buffer.AudioPcmBuffer;

public class AudioSpeedControlPlayer {
    private static final long POSITION_INTERVAL_MS = 100;

    public interface OnPreparedListener {
        void onPrepared(AudioSpeedControlPlayer player);
    }

    public interface OnPlayPositionListener {
        void onPlayPositionListener(AudioSpeedControlPlayer player, int timeMs);
    }

    /** The PCM output the decoded audio is written to. */
    public interface PcmOutput {
        void write(AudioPcmBuffer pcm);
    }

    // The decoding side (app.image.process.AudioSpeedPlayerListener): the range in ms, whether the
    // decoder waits (while paused), its end, and the PCM output (none: MediaPlayer plays the file).
    public long mStart;
    public long mEnd = Integer.MAX_VALUE;
    public volatile boolean mDecoderPaused;
    public final Object mDecodeSync = new Object();
    public volatile boolean decodeFinished;
    public PcmOutput mAudioPlayer;

    private final boolean hardDecode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private OnPreparedListener preparedListener;
    private OnPlayPositionListener positionListener;
    private boolean softAudioDecoder;
    private boolean prepared;
    private float speed = 1f;

    private final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && isPlaying()) {
                if (positionListener != null) {
                    positionListener.onPlayPositionListener(AudioSpeedControlPlayer.this, mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    /**
     * hardDecode and the soft decoder flag are only stored; MediaPlayer chooses its own decoder,
     * so neither changes playback here.
     */
    public AudioSpeedControlPlayer(boolean hardDecode) {
        this.hardDecode = hardDecode;
    }

    public void setSoftAudioDecoder(boolean soft) {
        this.softAudioDecoder = soft;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnPlayPositionListener(OnPlayPositionListener listener) {
        this.positionListener = listener;
    }

    /** Opens the file and prepares it; the prepared listener is told when it can play. */
    public void setDataSource(String path) {
        // A failed open releases the player and drops the error, so the prepared listener is never
        // called and start, seek and speed do nothing.
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                applySpeed();
                if (preparedListener != null) {
                    preparedListener.onPrepared(this);
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            player.release();
            mediaPlayer = null;
        }
    }

    public void start() {
        mDecoderPaused = false;
        synchronized (mDecodeSync) {
            mDecodeSync.notifyAll();
        }
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            handler.removeCallbacks(positionTick);
            handler.post(positionTick);
        }
    }

    public void pause() {
        mDecoderPaused = true;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(positionTick);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void seekPlayTime(int timeMs) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(Math.max(0, timeMs));
        }
    }

    public void setPlaySpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        // A speed set before preparing is kept and applied by the prepared callback;
        // setPlaybackParams can throw IllegalStateException or IllegalArgumentException, and
        // either leaves the old speed.
        if (mediaPlayer == null || !prepared || speed <= 0f || Float.isInfinite(speed)) {
            return;
        }
        try {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            mediaPlayer.setPlaybackParams(params.setSpeed(speed));
        } catch (RuntimeException e) {
            // The device's player keeps its own speed.
        }
    }

    public void release() {
        handler.removeCallbacks(positionTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
