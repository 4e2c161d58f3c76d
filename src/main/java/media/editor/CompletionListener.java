/*
 * Reacts to media source events by feeding the shared process state: timestamps drive progress,
 * the furthest position reached and the frame sink. End-of-stream and loop events reset or report
 * that state according to process.mode, where 0 is the progress path and 1 uses
 * CutPlaybackListener. Output format changes set rotation and render size on the render thread,
 * and a resize is posted to the UI handler. Decoded frames go to the render thread. lastPosition
 * is written under timeLock in onPts and read and cleared at finish and loop.
 */
package media.editor;

import android.media.MediaFormat;

import com.galravan.mdlog.MDLog;

import app.media.callback.CameraInfo;
import app.media.edit.process.AudioMixer;
import app.media.edit.process.AudioPlayer;
import app.image.process.FrameFilter;
import app.image.process.FrameSink;
import app.image.process.MediaSourceManager;
import app.media.edit.process.Timeline;
import app.media.render.FrameListener;
import app.render.thread.MediaRenderThread;
import app.video.cut.CutPlaybackListener;

import java.nio.ByteBuffer;

public class CompletionListener implements MediaSourceManager.ReleaseListener {

    public final VallaRiaViewModel process;

    public CompletionListener(VallaRiaViewModel process) {
        this.process = process;
    }

    @Override
    public void onPercent(int percent) {
    }

    @Override
    public void onPts(long pts) {

        if (pts == -1L) {
            MDLog.d(process.logTag, "Pts is -1", null);
        }

        // A pts of -1 is still handed to the frame sink before returning, so the sink sees the
        // marker.
        FrameSink frameSink = process.frameSink;
        if (frameSink != null) {
            frameSink.setPts(pts);
        }

        if (pts == -1L) {
            return;
        }

        // pauseTime holds wall-clock milliseconds from the last reported timestamp;
        // onProcessFinished later passes it to setPosition.
        if (process.progressCallback != null && process.mode == 0 && process.showProgress) {
            process.pauseTime = System.currentTimeMillis();

            // The duration check prevents division by zero. Example, duration 10000 and offset
            // 3000: pts 5000 gives 8000/10000 = 0.8, while pts 8000 would give 11000, above the
            // duration, so pts alone is used and the result is 0.8.
            if (process.duration != 0L) {
                if (pts + process.offset > process.duration) {
                    process.progressCallback.onProgress(pts * 1.0f / process.duration);
                } else {
                    process.progressCallback.onProgress((pts + process.offset) * 1.0f / process.duration);
                }
            }
        }

        synchronized (process.timeLock) {

                long target = pts + process.offset;

                if (process.playbackCallback != null && process.mode == 1) {
                    ((CutPlaybackListener) process.playbackCallback).onPlayTime(target / 1000);
                }

                // lastPosition only ever grows here, so an earlier pts arriving late cannot move
                // it back. Only onLoopBack and the finish handlers set it back to 0.
                process.lastPosition = process.lastPosition >= target ? process.lastPosition : target;
        }
    }

    @Override
    public void onProcessFinished() {

        if (process.mode == 0) {
            process.setPlaying(false);
        }

        MDLog.i("EditProcess", "On process Finished", null);

        process.playing = false;

        if (process.mode == 1) {

            if (process.playbackCallback != null) {
                ((CutPlaybackListener) process.playbackCallback).onPlayStart();
                ((CutPlaybackListener) process.playbackCallback).onPlayFinished();
                ((CutPlaybackListener) process.playbackCallback).onPlayProgress(1.0f);
                // The furthest position is reported in units of 1000, then cleared so the next run
                // starts from zero.
                long position = process.lastPosition;
                ((CutPlaybackListener) process.playbackCallback).onPlayTime(position / 1000);
                process.lastPosition = 0;
            }

        } else if (process.progressCallback != null) {

            process.progressCallback.onProgress(1.0f);
            process.progressCallback.onComplete();
            // Only this branch, with no playback callback, stores a position, taken from pauseTime
            // as last set in onPts.
            long position = process.pauseTime;
            VallaRiaViewModel.setPosition(process, position);
        }

    }

    @Override
    public void onPreviewFinished() {
        process.playing = false;

        // This handler does not check mode, and it calls progress before start and finished,
        // unlike onProcessFinished.
        if (process.playbackCallback != null) {

            ((CutPlaybackListener) process.playbackCallback).onPlayProgress(1.0f);
            ((CutPlaybackListener) process.playbackCallback).onPlayStart();
            ((CutPlaybackListener) process.playbackCallback).onPlayFinished();

            long position = process.lastPosition;
            long seekTarget = position / 1000;

            ((CutPlaybackListener) process.playbackCallback).onPlayTime(seekTarget);
            process.lastPosition = 0;
        }

        MDLog.i("EditProcess", "MomoProcess onPreviewFinished !!!", null);
    }

    @Override
    public void onLoopBack() {

        MDLog.i("EditProcess", "loop back again !!!", null);

        // Every stage present is reset, and lastPosition and offset are zeroed, so the maximum
        // kept in onPts starts again from the loop start.
        Timeline timeline = process.timeline;
        if (timeline != null) {
            timeline.reset();
        }

        FrameFilter frameFilter = process.frameFilter;
        if (frameFilter != null) {
            frameFilter.reset();
        }

        AudioMixer audioMixer = process.audioMixer;
        if (audioMixer != null) {
            audioMixer.reset();
        }

        AudioPlayer audioPlayer = process.audioPlayer;
        if (audioPlayer != null) {

            audioPlayer.reset();
        }

        process.lastPosition = 0L;
        process.offset = 0L;
    }

    @Override
    public void onOutputFormat(MediaFormat mediaFormat) {

        if (mediaFormat == null) {
            return;
        }

        if (process.surfaceRef != null) {
            // The resize runs on the UI thread through the handler, so it happens after this
            // method returns.
            process.uiHandler.post(new SurfaceSizeUpdater(this));
        }

        boolean orientationChanged = false;
        int orientation = 0;

        if (mediaFormat.containsKey("rotation-degrees")) {
            orientation = mediaFormat.getInteger("rotation-degrees");
        }
        // A missing rotation key counts as 0, so a process with nonzero rotation treats the format
        // as changed.
        orientationChanged = orientation != process.rotation;

        // Frame dimensions are read from the format only when the rotation differs; otherwise the
        // earlier values stay.
        if (orientationChanged) {
            if (mediaFormat.containsKey("width")) {
                process.frameWidth = mediaFormat.getInteger("width");
            }

            if (mediaFormat.containsKey("height")) {
                process.frameHeight = mediaFormat.getInteger("height");
            }
        }

        if (!process.useRenderThread) {
            FrameListener renderThread = process.renderThread;
            if (renderThread != null) {
                // Without the render thread mode, the process rotation is applied only when it
                // differs from the stream's own. Otherwise the rotation is 0.
                if (orientationChanged) {
                    renderThread.setRotation(process.rotation);
                } else {
                    renderThread.setRotation(0);
                }

                renderThread.setRenderSize(new CameraInfo(process.frameWidth, process.frameHeight));
            }
        } else {
            FrameListener renderThread = process.renderThread;
            if (renderThread != null) {
                renderThread.setRotation(process.rotation);
                // For 90 or 270 the size is swapped: a 1920x1080 frame gives a render size of
                // 1080x1920.
                if (orientation != 90 && orientation != 270) {

                    renderThread.setRenderSize(new CameraInfo(process.frameWidth, process.frameHeight));
                } else {

                    renderThread.setRenderSize(new CameraInfo(process.frameHeight, process.frameWidth));
                }
            }
        }
    }

    @Override
    public void onFrameData(ByteBuffer frameData) {

        if (frameData == null) {
            return;
        }

        VallaRiaViewModel.advanceFrame(process);

        process.frameCount++;

        FrameListener renderThread = process.renderThread;
        if (renderThread != null) {

            ((MediaRenderThread) renderThread).setFrameData(frameData.array(), frameData.limit());

            // In mode 1 a pending surface change is applied on the next frame, then the flag is
            // cleared so it runs once.
            if (process.mode == 1 && process.needsSurfaceUpdate) {

                process.renderThread.setRenderTarget(process.renderTarget, new CameraInfo(process.surfaceWidth, process.surfaceHeight));
                process.needsSurfaceUpdate = false;
            }
        }
    }

}
