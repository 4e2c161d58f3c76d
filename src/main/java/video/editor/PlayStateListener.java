/*
 * Wraps a RecordResultListener so that, when the camera has a music source, preparing a recording
 * starts or resyncs background music before the prepared flag is passed on. The first call starts
 * playback through PlaybackHolder and sets camera.musicStarted. Later calls seek the shared audio
 * player to the current play time and restart it unless playback is paused.
 */
package video.editor;

import com.galravan.mdlog.MDLog;

import app.media.callback.RecordResultListener;
import audio.speed.AudioSpeedPlayer;

public final class PlayStateListener implements RecordResultListener {
    public final CameraImpl camera;
    public final RecordResultListener listener;

    public PlayStateListener(CameraImpl camera, RecordResultListener listener) {
        this.camera = camera;
        this.listener = listener;
    }

    @Override
    public final void onPrepared(boolean prepared) {
        if (this.camera.musicSource != null) {
            try {
                // Music plays at the inverse of the recording speed: speed 2.0 gives 0.5, and
                // speed 0.5 gives 2.0.
                float fast = 1.0f / this.camera.speed;
                int timePlayCurrent = this.camera.getCurrentPlayTime();
                if (this.camera.musicStarted) {
                    // A negative play time skips the seek. The target is stored on the player and
                    // read back before seeking.
                    if (timePlayCurrent >= 0 && PlaybackHolder.audioPlayer != null) {
                        AudioSpeedPlayer audioSpeedController = PlaybackHolder.audioPlayer;
                        audioSpeedController.seekTarget = timePlayCurrent;
                        int seekTarget = audioSpeedController.seekTarget;
                        if (seekTarget >= 0) {
                            audioSpeedController.player.seekPlayTime(seekTarget);
                        }
                    }
                    if (PlaybackHolder.audioPlayer != null && !PlaybackHolder.paused) {
                        AudioSpeedPlayer audioSpeedController = PlaybackHolder.audioPlayer;
                        if (!audioSpeedController.isPlaying()) {
                            audioSpeedController.player.setPlaySpeed(fast);
                            audioSpeedController.player.start();
                        }
                        PlaybackHolder.playing = true;
                    }
                } else {
                    this.camera.musicStarted = true;
                    PlaybackHolder.startPlayback(this.camera.musicSource, timePlayCurrent, this.camera.musicOptions, fast);
                }
            } catch (Exception e) {
                MDLog.printErrStackTrace("VideoRecord", e);
            }
        }
        if (this.listener != null) {
            this.listener.onPrepared(prepared);
        }
    }
}
