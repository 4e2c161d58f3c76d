/*
 * Stores the recorder's configuration and run state behind the MediaControllerBase API. Almost
 * every override only saves its argument in a public field. Four pairs of setters write the same
 * field (setCallback and setReadyCallback, setPreviewConfig and setFaceCallback, setSink and
 * setSinkConfig, setStateListener and setStateListenerEvent), so whichever runs last wins.
 * createEngine marks the controller running and reports the output file's name and size, and reset
 * and stop clear the run flags. Buffer slots live in a SparseArray locked on itself, and errors go
 * to the error listener, the error statistics and the log.
 */
package app.media;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.SparseArray;
import android.view.Surface;

import com.core.glcore.util.ErrorDotStatistics;
import com.galravan.mdlog.MDLog;
import com.google.ar.core.Session;

import app.camera.CameraListener;
import app.camera.params.BufferSlot;
import app.camera.params.CameraParams;
import app.frame.Frame;
import app.image.process.FrameFilter;
import app.image.process.FrameProcessor;
import app.image.process.PendingBitmap;
import app.media.api.PreviewFrame;
import app.media.callback.AudioConfig;
import app.media.callback.CameraInfo;
import app.media.callback.DetectListener;
import app.media.callback.EncodeOptions;
import app.media.callback.EncoderConfig;
import app.media.callback.ErrorListener;
import app.media.callback.FaceCallback;
import app.media.callback.FilterConfig;
import app.media.callback.FilterListener;
import app.media.callback.FrameParams;
import app.media.callback.OutputConfig;
import app.media.callback.ParamsConfig;
import app.media.callback.PetResultListener;
import app.media.callback.RecordRequest;
import app.media.callback.RecordResultListener;
import app.media.callback.SinkConfig;
import gpu.image.core.filter.BeautyRenderer;
import media.editor.Encoder;
import media.task.ProcessInfo;

import app.vision.cv.info.ImageItem;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * The recorder's controller: it keeps what VideoRecorder pushes into it (listeners, settings, the
 * output path, the buffer slots by id, the surface and the renderer), built from the recording's
 * CameraParams. Capture and encoding are not wired in this build: no frame arrives, so getFrame
 * stays null until one is set.
 */
public class CameraController extends MediaControllerBase {
    public final CameraParams params;
    public final boolean arMode;
    public final Session arSession;
    public final EGLContext eglContext;

    public Context context;
    public EncodeOptions options;
    public CameraListener.ReadyCallback readyCallback;
    public AudioConfig audioConfig;
    public EncoderConfig encoderConfig;
    public DetectListener detectListener;
    public FaceCallback faceCallback;
    public PetResultListener petResultListener;
    public ParamsConfig paramsConfig;
    public OutputConfig outputConfig;
    public CameraInfo cameraInfo;
    public CameraInfo targetInfo;
    public SinkConfig sinkConfig;
    public RecordResultListener resultListener;
    /**
     * Set by setTargetSize, while setSize writes resultListener; the two are kept apart.
     */
    public RecordResultListener targetResultListener;
    public FilterConfig filterConfig;
    public FilterListener filterListener;
    public FrameParams frameParams;
    public RecordRequest request;
    public Encoder.StateListenerEvent stateListener;
    public ErrorListener errorListener;
    /**
     * Set by setRenderer; setBeautyRenderer writes the separate beautyRenderer field below.
     */
    public BeautyRenderer renderer;
    public BeautyRenderer beautyRenderer;
    public Surface surface;
    public Frame frame;
    public Object tag;
    public String metadata;
    public String sessionId;
    /**
     * getName prefers this over outputPath, so outputPath names the output only while path is
     * null.
     */
    public String path;
    public String outputPath;
    public List<String> paths;
    /**
     * Buffer slots by id. SparseArray is not thread-safe, so offerBuffer, removeBuffer and reset
     * all lock on the array itself before touching it.
     */
    public final SparseArray<BufferSlot> buffers = new SparseArray<>();
    public float scale;
    public float ratio;
    public int mode;
    public boolean flash;
    public boolean autoFocus;
    public boolean paused;
    public boolean mirror;
    public boolean muted;
    public boolean stabilization;
    public boolean enabled;
    public boolean recording;
    public boolean running;

    public CameraController(CameraParams params, boolean arMode, Session arSession, EGLContext eglContext) {
        this.params = params;
        this.arMode = arMode;
        this.arSession = arSession;
        this.eglContext = eglContext;
    }

    @Override
    public ProcessInfo createEngine(RecordRequest request) {
        this.request = request;
        // running stays true until reset or stop clears it, and the returned info is built exactly
        // as getProcessInfo builds it.
        running = true;
        return getProcessInfo(request);
    }

    @Override
    public ProcessInfo getProcessInfo(RecordRequest request) {
        // Only name and size are filled. The name comes from getName, and size is the file's
        // current length, which File.length gives as 0 when no file exists there yet; with no
        // name, size is not set.
        ProcessInfo info = new ProcessInfo();
        info.name = getName();
        if (info.name != null) {
            info.size = new File(info.name).length();
        }
        return info;
    }

    @Override
    public void reset() {
        // Clears the run flags, drops every buffer slot and forgets the surface and the last
        // frame; all configuration stored by the setters stays.
        running = false;
        recording = false;
        synchronized (buffers) {
            buffers.clear();
        }
        surface = null;
        frame = null;
    }

    /**
     * The setters below only store their argument: none checks, copies or reports it, so passing
     * null clears that field.
     */
    @Override public void setScale(float scale) { this.scale = scale; }
    @Override public void setMode(int mode) { this.mode = mode; }
    @Override public void setContext(Context context) { this.context = context; }
    @Override public void setCallback(CameraListener.ReadyCallback callback) { this.readyCallback = callback; }
    @Override public void setReadyCallback(CameraListener.ReadyCallback callback) { this.readyCallback = callback; }
    @Override public void setAudioConfig(AudioConfig config) { this.audioConfig = config; }
    @Override public void setEncoder(EncoderConfig encoderConfig) { this.encoderConfig = encoderConfig; }
    @Override public void setDetectListener(DetectListener detectListener) { this.detectListener = detectListener; }
    @Override public void setPreviewConfig(FaceCallback faceCallback) { this.faceCallback = faceCallback; }
    @Override public void setFaceCallback(FaceCallback faceCallback) { this.faceCallback = faceCallback; }
    @Override public void setProfile(PetResultListener petResultListener) { this.petResultListener = petResultListener; }
    @Override public void setParams(ParamsConfig paramsConfig) { this.paramsConfig = paramsConfig; }
    @Override public void setOutputConfig(OutputConfig config) { this.outputConfig = config; }
    @Override public void setCameraInfo(CameraInfo info) { this.cameraInfo = info; }
    @Override public void setSink(SinkConfig config) { this.sinkConfig = config; }
    @Override public void setSinkConfig(SinkConfig config) { this.sinkConfig = config; }
    @Override public void setSize(RecordResultListener writeResult) { this.resultListener = writeResult; }
    @Override public void setFilter(FilterConfig filterConfig) { this.filterConfig = filterConfig; }
    @Override public void setFilterListener(FilterListener filterListener) { this.filterListener = filterListener; }
    @Override public void setListener(FrameParams frameParams) { this.frameParams = frameParams; }
    @Override public void setOptions(EncodeOptions encodeOptions) { this.options = encodeOptions; }
    @Override public void setStateListener(Encoder.StateListenerEvent event) { this.stateListener = event; }
    @Override public void setStateListenerEvent(Encoder.StateListenerEvent event) { this.stateListener = event; }
    @Override public void setErrorListener(ErrorListener errorListener) { this.errorListener = errorListener; }
    @Override public void setTag(Object object) { this.tag = object; }
    @Override public void setMetadata(String metadata) { this.metadata = metadata; }
    /**
     * Keeps the caller's list itself, so later changes to that list show through paths.
     */
    @Override public void setPaths(List<String> paths) { this.paths = paths; }
    @Override public void setRenderer(BeautyRenderer renderer) { this.renderer = renderer; }
    @Override public void setFlash(boolean b) { this.flash = b; }
    @Override public void setRatio(float ratio) { this.ratio = ratio; }
    @Override public void setTargetInfo(CameraInfo cameraInfo) { this.targetInfo = cameraInfo; }
    @Override public void setTargetSize(RecordResultListener writeResult) { this.targetResultListener = writeResult; }
    @Override public void setRequest(RecordRequest recordRequest) { this.request = recordRequest; }
    @Override public void setSessionId(String id) { this.sessionId = id; }
    @Override public void setBeautyRenderer(BeautyRenderer beautyRenderer) { this.beautyRenderer = beautyRenderer; }
    @Override public void setPath(String path) { this.path = path; }
    @Override public void setAutoFocus(boolean b) { this.autoFocus = b; }
    @Override public void setOutputPath(String path) { this.outputPath = path; }
    @Override public void setPaused(boolean b) { this.paused = b; }
    @Override public void setMirror(boolean b) { this.mirror = b; }
    @Override public void setMuted(boolean b) { this.muted = b; }
    @Override public void setStabilization(boolean b) { this.stabilization = b; }
    @Override public void setEnabled(boolean b) { this.enabled = b; }
    @Override public void setRecording(boolean b) { this.recording = b; }
    @Override public void setSurface(Surface surface) { this.surface = surface; }

    /** Takes the slot for this id unless the id already holds one. */
    @Override
    public boolean offerBuffer(int id, BufferSlot slot) {
        // Refuses a null slot and never replaces an occupied id, so the first slot offered for an
        // id holds it until removeBuffer or reset. For example, offering A then B for id 3 keeps A
        // and returns false for B.
        synchronized (buffers) {
            if (slot == null || buffers.get(id) != null) {
                return false;
            }
            buffers.put(id, slot);
            return true;
        }
    }

    /** Gives the slot back when this id holds exactly it. */
    @Override
    public boolean removeBuffer(int id, BufferSlot slot) {
        synchronized (buffers) {
            // Compares by identity: with id 3 holding A, removing B fails and A stays. A null slot
            // or an empty id also returns false.
            if (slot == null || buffers.get(id) != slot) {
                return false;
            }
            buffers.remove(id);
            return true;
        }
    }

    /** The recording's output file: the path set last, else the output path. */
    @Override
    public String getName() {
        // With both null the name is null, and getProcessInfo then leaves the size unset.
        return path != null ? path : outputPath;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public Frame getFrame() {
        // Returns the frame last given to processFrame, or null before any and after reset.
        return frame;
    }

    // The camera pipeline's own state: error codes, the capture in progress, the frame path and
    // the frame-rate counters that its listeners keep.
    public int errorCodeBase;
    /**
     * start clears this flag, and stop leaves it as it is.
     */
    public boolean cameraFailed;
    public boolean started;
    public final Object lock = new Object();
    public final LinkedList<ImageItem> bitmapQueue = new LinkedList<>();
    /**
     * One reusable capture record: onBitmapReady finishes it, and finish resets it for the next
     * picture.
     */
    public final PendingBitmap pendingBitmap = new PendingBitmap();
    /**
     * The preview buffer from the last processFrame call, held until a different one replaces it.
     */
    public PreviewFrame pendingPreviewFrame;
    public FrameProcessor.FrameSink outputSink;
    public FrameFilter frameFilter;
    public Object filterParams;
    public boolean allocateBuffer;
    public FrameRecorder recorder;
    public int fps;
    public int frameCount;
    public long fpsWindowStart;
    public long frameStart;
    public long frameDuration;

    /** The encoder side that takes the frames while recording. */
    public interface FrameRecorder {
        void flush();
    }

    /** Reports an error of the camera or renderer to the controller's listener. */
    public static void reportError(CameraController controller, Object source, int code, int extra) {
        // A null controller makes this a no-op; otherwise notifyError does the reporting.
        if (controller != null) {
            controller.notifyError(source, code, extra);
        }
    }

    /** The frame path's processor (set while frames are processed) and its frame skipping at low speed. */
    public FrameProcessor frameProcessor;
    public boolean skipFramesEnabled;
    public float speedRatio = 1f;

    public void notifyError(Object source, int code, int extra) {
        // The reported code is errorCodeBase plus code. For example, base 1000, code 5, extra 2
        // and a null source give the message "[1005][2]".
        String message = "[" + (errorCodeBase + code) + "][" + extra + "]" + (source != null ? source : "");
        // The listener gets the same offset code and message, and the statistics entry and the
        // error log line are written whether or not a listener is set.
        if (errorListener != null) {
            errorListener.onError(errorCodeBase + code, extra, message);
        }
        ErrorDotStatistics.getInstance().addErrInfo(message);
        MDLog.e("media", message, null);
    }

    public void start() {
        // Only sets flags: recording, started, the buffer slots, the surface and the frame are
        // left as they are.
        running = true;
        cameraFailed = false;
    }

    public void stop() {
        // Unlike reset, this keeps the buffer slots, the surface and the last frame.
        recording = false;
        running = false;
        started = false;
    }

    /** The picture is handed on once its image is in and, when asked for, its Exif too. */
    public void onBitmapReady() {
        PendingBitmap pending = pendingBitmap;
        // The picture is finished when status has bit 0x10 and either needExif is false or gotExif
        // is true; for example, status 0x10 with needExif true waits for gotExif. Because finish
        // sets status to 0, a second call does nothing until the bit is set again.
        if ((pending.status & 0x10) != 0 && (!pending.needExif || pending.gotExif)) {
            pending.finish();
        }
    }

    /** Keeps the newest processed frame; the preview buffer waits until the next tick releases it. */
    public void processFrame(Frame processed, PreviewFrame preview) {
        this.frame = processed;
        // The previous buffer is released only when a different one arrives, so passing the same
        // buffer twice keeps it. Passing null releases the held buffer and leaves none pending.
        PreviewFrame previous = pendingPreviewFrame;
        if (previous != null && previous != preview) {
            previous.release();
        }
        pendingPreviewFrame = preview;
    }
}
