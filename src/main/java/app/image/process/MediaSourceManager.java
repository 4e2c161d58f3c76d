package app.image.process;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

/**
 * The source side of an edit: decoded audio and video (AudioSourceAdapter, VideoSourceAdapter) go
 * to listener with their pts rebased onto the edit's timeline. The audio feed ends last (it waits
 * for the video), so its end of stream finishes the source: onFinished (the engine sets a
 * CallbackRunnable, which tells releaseListener) then runs on the main thread.
 */
public class MediaSourceManager {

    /** The edit engine's hooks into its source. */
    public interface SourceCallback {
    }

    public interface ReleaseListener {
        void onPercent(int percent);

        void onPts(long pts);

        void onProcessFinished();

        void onPreviewFinished();

        void onLoopBack();

        void onOutputFormat(MediaFormat mediaFormat);

        void onFrameData(ByteBuffer frameData);
    }

    public ReleaseListener listener;
    public ReleaseListener releaseListener;
    public SourceCallback sourceCallback;
    public Runnable onFinished;

    public long audioStartPts = -1;
    public long audioPtsOffset;
    public long lastAudioPts;
    public long videoStartPts = -1;
    public long videoPtsOffset;
    public long lastVideoPts;

    /** Streams whose end finishes the source (MediaDecoder.AUDIO_ENDED, VIDEO_ENDED bits). */
    public int finishingStreams = MediaDecoder.AUDIO_ENDED;
    public int endedStreams;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Paused: the decoders hold their frames until unpaused. */
    public volatile boolean paused;

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public synchronized void signalEos(int stream) {
        endedStreams |= stream;
        if ((endedStreams & finishingStreams) == finishingStreams) {
            endedStreams = 0;
            if (onFinished != null) {
                mainHandler.post(onFinished);
            }
        }
    }

    /** A new pass (loop or seek) starts its pts over. */
    public synchronized void resetPts() {
        audioStartPts = -1;
        videoStartPts = -1;
        lastAudioPts = 0;
        lastVideoPts = 0;
    }
}
