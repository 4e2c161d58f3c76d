package media.editor;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import app.image.process.CallbackRunnable;
import app.image.process.FrameFilter;
import app.image.process.FrameSink;
import app.image.process.MediaMuxerManager;
import app.image.process.MediaSourceManager;
import app.image.process.MuxerWriter;
import app.media.api.EventListener;
import app.media.buffer.AudioPcmBuffer;
import app.media.edit.callback.ErrorListener;
import app.media.edit.process.AudioMixer;
import app.media.edit.process.AudioPlayer;
import app.media.edit.process.Timeline;
import app.media.render.FrameListener;
import media.project.model.EditConfig;

import java.lang.ref.WeakReference;

/**
 * The video edit engine (stand-in for the edit SDK's process: its decoders, renderer and encoders
 * are not rebuilt). It holds the edit's state and wires its listeners: the source reports through
 * CompletionListener, the muxer through ManagerListenerImpl and PositionProvider, the render thread
 * hands its messages to ProcessMessageHandler. Mode 0 exports (progressCallback), mode 1 previews
 * (playbackCallback).
 */
public class VallaRiaViewModel {

    /** What the render side tells the engine. */
    public interface ProgressListener {
        void onPlayingChanged(boolean playing);

        void onSurfaceReady();

        void onTimeUpdate(long position);
    }

    /** Export progress (0..1) and its end. */
    public interface ProgressCallback {
        void onProgress(float progress);

        void onComplete();
    }

    /** Receives the encoded audio. */
    public interface PcmSink {
        void write(AudioPcmBuffer buffer);
    }

    public String logTag = "EditProcess";
    public final Object timeLock = new Object();
    public final Object errorLock = new Object();
    public final Object bufferLock = new Object();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public int mode;
    public int errorCodeBase;
    public boolean showProgress = true;
    public boolean useRenderThread;
    public volatile boolean playing;
    public volatile boolean pendingPause;
    public volatile boolean suspended;
    public boolean needsSurfaceUpdate;

    public long offset;
    public long duration;
    public long lastPosition;
    public long pauseTime;
    public long position;
    public long frameCount;
    public long renderedFrames;
    public int rotation;
    public int frameWidth;
    public int frameHeight;
    public int surfaceWidth;
    public int surfaceHeight;

    /** A frame grab of the preview: state 1 and active hand the next texture's frame on under frameKey. */
    public int previewState;
    public boolean previewActive;
    public Object frameKey;
    public int previewWidth;
    public int previewHeight;
    public long previewFrames;
    public long lastPreviewTime;

    public EditConfig config;
    public String audioPath;
    public Object renderTarget;
    public WeakReference<SurfaceHolder> surfaceRef;

    public FrameListener renderThread;
    public Timeline timeline;
    public FrameFilter frameFilter;
    public FrameSink frameSink;
    public AudioMixer audioMixer;
    public AudioPlayer audioPlayer;
    public PcmSink pcmSink;
    public MuxerWriter muxer;
    public MediaSourceManager mediaSourceManager;
    public MediaMuxerManager muxerManager;

    public ProgressCallback progressCallback;
    public Object playbackCallback;
    public ErrorListener errorListener;
    public EventListener errorReporter;
    public ProgressListener progressListener = new ProgressListenerImpl(this);

    /** Builds the source and muxing sides with this engine's listeners. */
    public void init() {
        timeline = new Timeline();
        audioMixer = new AudioMixer();
        mediaSourceManager = new MediaSourceManager();
        CompletionListener completionListener = new CompletionListener(this);
        mediaSourceManager.listener = completionListener;
        mediaSourceManager.releaseListener = completionListener;
        mediaSourceManager.sourceCallback = new SourceCallbackImpl(this);
        mediaSourceManager.onFinished = new CallbackRunnable(mediaSourceManager);
        muxerManager = new MediaMuxerManager();
        muxerManager.managerListener = new ManagerListenerImpl(this);
        muxerManager.positionSource = new PositionProvider(this);
        muxer = new MuxerWriter(muxerManager);
        if (renderThread != null) {
            renderThread.filter = new ProcessMessageHandler(this);
        }
    }

    public void loadConfig(EditConfig config) {
        this.config = config;
    }

    /** A new config takes effect from the start of the edit. */
    public void applyConfig(EditConfig config) {
        loadConfig(config);
        lastPosition = 0;
        offset = 0;
        if (timeline != null) {
            timeline.reset();
        }
    }

    public void setAudioPath(String path) {
        this.audioPath = path;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = path == null ? null : new AudioPlayer(path);
    }

    public void start() {
        if (mediaSourceManager == null) {
            init();
        }
        mediaSourceManager.resetPts();
        if (timeline != null) {
            timeline.reset();
            timeline.start();
        }
        if (audioPlayer != null) {
            audioPlayer.start();
        }
        setPlaying(true);
    }

    public void pause() {
        pendingPause = true;
        if (mediaSourceManager != null) {
            mediaSourceManager.setPaused(true);
        }
        if (timeline != null) {
            timeline.pause();
        }
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        setPlaying(false);
    }

    public void resume() {
        if (mediaSourceManager != null) {
            mediaSourceManager.setPaused(false);
        }
        if (timeline != null) {
            timeline.start();
        }
        if (audioPlayer != null) {
            audioPlayer.start();
        }
        setPlaying(true);
    }

    public void stop() {
        if (mediaSourceManager != null) {
            mediaSourceManager.setPaused(true);
        }
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        setPlaying(false);
    }

    public void release() {
        stop();
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        if (muxerManager != null && muxerManager.muxer != null) {
            muxerManager.muxer.stop();
            muxerManager.muxer = null;
        }
        if (renderThread != null) {
            renderThread.release();
            renderThread = null;
        }
        mediaSourceManager = null;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        if (progressListener != null) {
            progressListener.onPlayingChanged(playing);
        }
    }

    public static void setPosition(VallaRiaViewModel process, long position) {
        process.position = position;
    }

    /** One more frame goes to the render side. */
    public static void advanceFrame(VallaRiaViewModel process) {
        process.renderedFrames++;
    }

    /** A new decoded texture counts as one more preview frame. */
    public static void resetPreview(VallaRiaViewModel process) {
        process.previewFrames++;
    }

    /** The time (ms) of the latest decoded texture. */
    public static void releasePreview(VallaRiaViewModel process) {
        process.lastPreviewTime = System.currentTimeMillis();
    }

    public static boolean isReady(VallaRiaViewModel process) {
        return process.previewActive;
    }

    public static Object getFrameKey(VallaRiaViewModel process) {
        return process.frameKey;
    }

    public static void setPreviewActive(VallaRiaViewModel process, boolean active) {
        process.previewActive = active;
    }
}
