package app.image.process;

import android.media.MediaFormat;

import app.media.callback.ErrorListener;

/**
 * The state of one source's decoding, shared by its audio feed (AudioFeedTask) and its video
 * codec callbacks (VideoDecoderListener): formats, the [startUs, endUs] range, positions, and
 * which streams have ended.
 */
public class MediaDecoder {

    /** onStart flags: the audio or the video stream has ended. */
    public static final int AUDIO_ENDED = 1;
    public static final int VIDEO_ENDED = 16;

    // Audio: input format, output format (0 or less = same as input).
    public int sampleRate = 44100;
    public int channels = 2;
    public int bitWidth = 16;
    public int frameRate;
    public int outChannels;
    public int outBitWidth;
    public MediaFormat audioFormat;
    public MediaDecoderState.AudioEncoderListener audioListener;

    // Video.
    public MediaFormat videoFormat;
    public int width;
    public int height;
    public int stride;
    public int colorFormat;
    public int rotationDegrees;
    public MediaDecoderState.VideoEncoderListener videoListener;
    public FrameReader frameReader;
    /** Reverse play: frames are read backwards from seekUs in frameStepUs steps. */
    public boolean seeking;
    public long seekUs = -1;
    public long frameStepUs = 33333;
    public long lastPts = -1;

    // Range and positions, in microseconds.
    public long startUs;
    public long endUs;
    public long durationUs;
    public long audioPts;
    public long videoPts;

    public volatile boolean videoActive;
    public volatile boolean paused;
    public volatile boolean stopRequested;
    public volatile boolean finished;
    public volatile boolean sentEos;
    public int endedStreams;

    public ErrorListener errorListener;
    public MediaEventListener eventListener;

    /**
     * Notes that a stream ended (AUDIO_ENDED, VIDEO_ENDED). Once every stream with a listener has
     * ended the decoder is finished, and the audio listener is told its end once.
     */
    public synchronized void onStart(int flag) {
        endedStreams |= flag;
        boolean audioDone = audioListener == null || (endedStreams & AUDIO_ENDED) != 0;
        boolean videoDone = videoListener == null || (endedStreams & VIDEO_ENDED) != 0;
        if (audioDone && videoDone && !finished) {
            finished = true;
            if (audioListener != null && !sentEos) {
                sentEos = true;
                audioListener.signalAudioEos();
            }
        }
    }
}
