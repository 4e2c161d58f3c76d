/*
 * Wraps a camera-and-encoder controller, holding settings in fields until prepare creates the
 * controller and pushes them all in. After that, most setters forward changes straight to it. The
 * controller must exist before updateSurface, which also needs a surface holder from
 * setSurfaceHolder. startRecording reads the slot saved by prepare. Many methods share one lock,
 * so controller and recordInfo access from different threads does not interleave. release detaches
 * listeners, then resets and drops the controller, so prepare must run again before further use.
 */
package media.editor;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import app.camera.CameraListener;
import app.camera.params.BufferSlot;
import app.camera.params.CameraParams;
import app.media.CameraController;
import app.media.MediaControllerBase;
import app.media.callback.AudioConfig;
import app.media.callback.CameraInfo;
import app.media.callback.DetectListener;
import app.media.callback.EncodeOptions;
import app.media.callback.EncoderConfig;
import app.media.callback.ErrorCallback;
import app.media.callback.FilterConfig;
import app.media.callback.FilterListener;
import app.media.callback.FrameParams;
import app.media.callback.OutputConfig;
import app.media.callback.ParamsConfig;
import app.media.callback.PreviewListener;
import app.media.callback.RecordRequest;
import app.media.callback.RecordResultListener;
import app.media.callback.SinkConfig;
import com.core.glcore.util.SegmentHelper;
import com.galravan.mdlog.MDLog;
import com.google.ar.core.Session;
import media.task.ProcessInfo;
import app.media.callback.ErrorListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class VideoRecorder implements EncodeOptions {
    /**
     * Null until prepare or createRecorder runs, and again after release; most methods skip the
     * call while it is null.
     */
    public MediaControllerBase recorder;
    public float speed;
    public boolean paused;
    public boolean mute;
    public float volume;
    public String backgroundMusicPath;
    public String audioPath;
    public RecordResultListener stateListener;
    public EncoderConfig filter;
    public FrameParams effect;
    public ErrorListener errorListener;
    public List<String> segmentPaths;
    public boolean useFrontCamera;
    public int cameraFacing;
    public int orientation;
    public int quality;
    public boolean recordAudio;
    public boolean arMode;
    public Session arSession;
    public boolean hasAudio;
    public String watermarkPath;
    public boolean stabilize;
    public EGLContext eglContext;
    /**
     * Guards the controller, config and recordInfo. release re-enters it through the setters it
     * calls, which Java monitors allow.
     */
    public final Object lock;
    /**
     * Held weakly so the surface holder is not kept alive here. get() may return null once it is
     * collected, which updateSurface treats as invalid.
     */
    public WeakReference<SurfaceHolder> surfaceHolder;
    /**
     * Parameters given to the controller when it is built; filled by applyConfig and later updated
     * with the surface size and rotation.
     */
    public CameraParams recordInfo;

    public Handler mainHandler;
    /**
     * Slot from the last prepare, reused by startRecording for rotation and by setQuality.
     */
    public BufferSlot config;

    /**
     * speed is left at 0 until set, while cameraFacing starts at 1.
     */
    public VideoRecorder() {
        this.stateListener = null;
        this.filter = null;
        this.effect = null;
        this.errorListener = null;
        this.paused = false;
        this.mute = false;
        this.volume = 0.0f;
        this.cameraFacing = 1;
        this.orientation = 0;
        this.quality = 0;
        this.arMode = false;
        this.arSession = null;
        this.hasAudio = false;
        this.watermarkPath = null;
        this.stabilize = false;
        this.lock = new Object();
        this.recordInfo = new CameraParams();
        // The handler is bound to the main looper whichever thread builds the recorder.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds the controller only once and keeps it on later calls, so AR mode, the AR session and
     * the EGL context must be set before the first call.
     */
    public void createRecorder(CameraParams cameraParams) {
        if (this.recorder == null) {
            this.recorder = new CameraController(cameraParams, this.arMode, this.arSession, this.eglContext);
            MDLog.i("RecoderUtils", cameraParams.toString() + " isAR = " + this.arMode, (Object[]) null);
        }
    }

    public void setModelPath(String modelPath) {
        // Writes a static field, so the model path is shared by every instance.
        SegmentHelper.modelPath = modelPath;
    }

    public ProcessInfo getFrame(RecordRequest request) {
        synchronized (this.lock) {
            // Returns null while no controller exists.
            return this.recorder != null ? this.recorder.getProcessInfo(request) : null;
        }
    }

    /**
     * Saves the slot, copies it into recordInfo, creates the controller if needed and pushes every
     * setting to it. Callbacks and configs not held here are cleared by passing null. Returns
     * false if offerBuffer rejects the width and slot or throws; the controller stays in place
     * either way.
     */
    public boolean prepare(Context context, int width, BufferSlot config) {
        synchronized (this.lock) {
            this.config = config;
            applyConfig(config);
            // Copied after applyConfig so the audio flag is part of the parameters used when the
            // controller is first built.
            this.recordInfo.hasAudio = this.hasAudio;
            this.createRecorder(recordInfo);
            this.recorder.setOptions(this);
            this.recorder.setTargetSize(this.stateListener);
            this.recorder.setRequest((RecordRequest) null);
            this.recorder.setReadyCallback((CameraListener.ReadyCallback) null);
            this.recorder.setAudioConfig((AudioConfig) null);
            this.recorder.setEncoder(this.filter);
            this.recorder.setErrorListener(this.errorListener);
            // The paused flag goes through setEnabled, the same call setPaused uses later.
            this.recorder.setEnabled(this.paused);
            this.recorder.setRatio(this.speed);
            this.recorder.setScale(this.volume);
            this.recorder.setMode(this.cameraFacing);
            this.recorder.setMuted(this.mute);
            this.recorder.setFaceCallback(new FaceCallbackImpl(this, config));
            this.recorder.setFilterListener((FilterListener) null);
            this.recorder.setListener(this.effect);
            this.recorder.setCameraInfo((CameraInfo) null);
            this.recorder.setTargetInfo((CameraInfo) null);
            this.recorder.setParams((ParamsConfig) null);
            this.recorder.setRenderer((gpu.image.core.filter.BeautyRenderer) null);
            this.recorder.setSinkConfig((SinkConfig) null);
            // Optional paths and the segment list are forwarded only when set, so a null leaves
            // whatever the controller already holds.
            if (this.watermarkPath != null) {
                this.recorder.setOutputPath(this.watermarkPath);
            }

            this.recorder.setRecording(this.useFrontCamera);
            this.recorder.setProfile((app.media.callback.PetResultListener) null);
            this.recorder.setAutoFocus(this.stabilize);

            this.recorder.setStateListenerEvent((Encoder.StateListenerEvent) null);
            this.recorder.setCallback((CameraListener.ReadyCallback) null);
            if (this.audioPath != null) {
                this.recorder.setSessionId(this.audioPath);
            }

            if (this.backgroundMusicPath != null) {
                this.recorder.setMetadata(this.backgroundMusicPath);
            }

            if (this.segmentPaths != null) {
                this.recorder.setPaths(this.segmentPaths);
            }

            // Forwarded only when true; a false value never reaches the controller from here.
            if (this.recordAudio) {
                this.recorder.setFlash(this.recordAudio);
            }

            this.recorder.setContext(context);

            try {
                // Runs last, after every setting and the context are in place.
                if (!this.recorder.offerBuffer(width, config)) {
                    MDLog.i("RecoderUtils", "Recoder prepare failed !!!", (Object[]) null);
                    return false;
                }
            } catch (Exception exception) {
                MDLog.e("RecoderUtils", "Record prepare failed ! ", exception);
                return false;
            }

            MDLog.i("RecoderUtils", "Recoder prepare success !!!", (Object[]) null);
            return true;
        }
    }

    public void setPaused(boolean paused) {
        synchronized (this.lock) {
            this.paused = paused;
            if (this.recorder != null) {
                this.recorder.setEnabled(paused);
            }

        }
    }

    /**
     * The controller must already exist, because setSurface is called on it before any null check.
     * A 1080 by 1920 frame sets recordInfo width 1080 and height 1920, then a frame is requested.
     */
    public void updateSurface() {
        synchronized (this.lock) {
            try {
                if (this.surfaceHolder != null && this.surfaceHolder.get() != null) {
                    this.recorder.setSurface(this.surfaceHolder.get().getSurface());
                    int width = this.surfaceHolder.get().getSurfaceFrame().width();
                    int height = this.surfaceHolder.get().getSurfaceFrame().height();
                    this.recordInfo.width = width;
                    this.recordInfo.height = height;
                    if (this.recorder != null) {
                        this.recorder.getFrame();
                    }
                } else {
                    MDLog.i("RecoderUtils", "Invalid surfaceHolder of recoder !!!", (Object[]) null);
                    // A missing or collected holder is turned into an exception so it takes the
                    // same log-and-rethrow path.
                    throw new Exception("Invalid surfaceHolder");
                }
            } catch (Throwable throwable) {
                MDLog.printErrStackTrace("RecoderUtils", throwable);
                // Rethrows the original throwable unchanged, checked or not, with no wrapping. The
                // throw keyword is only there so the statement ends the method; sneakyThrow never
                // returns.
                throw sneakyThrow(throwable);
            }
        }
    }

    /**
     * Does nothing while no controller exists. It resets rotation from the saved slot, re-sends
     * the state listener and clears the frame request before handing the listener to setSize.
     */
    public void startRecording(String url, RecordResultListener listener) {
        synchronized(this.lock) {
            if (this.recorder != null) {
                this.recordInfo.rotation = this.config.rotation;
                this.recorder.setTargetSize(this.stateListener);
                this.recorder.setRequest((RecordRequest) null);
                // An empty url keeps the controller's current output name. If that name is empty
                // too, a RuntimeException is thrown before recording is set up.
                if (!TextUtils.isEmpty(url)) {
                    this.recorder.setPath(url);
                } else if (TextUtils.isEmpty(this.recorder.getName())) {
                    MDLog.e("RecoderUtils", "Video Output is Null!", (Object[]) null);
                    throw new RuntimeException("Video Output is Null!");
                }

                this.recorder.setSize(listener);
            }

        }
    }

    /**
     * Copies size, rates, bitrates, rotation and codec settings without any checks, so a null slot
     * or size throws NullPointerException.
     */
    public final void applyConfig(BufferSlot config) {
        this.recordInfo.width = config.size.width;
        this.recordInfo.height = config.size.height;
        this.recordInfo.frameRate = config.frameRate;
        this.recordInfo.videoBitrate = config.videoBitrate;
        this.recordInfo.rotation = config.rotation;
        this.recordInfo.keyFrameInterval = config.keyFrameInterval;
        this.recordInfo.audioSampleRate = config.audioSampleRate;
        this.recordInfo.audioChannels = config.audioChannels;
        this.recordInfo.audioBitrate = config.audioBitrate;
        this.recordInfo.audioEncoding = config.audioEncoding;
        this.recordInfo.videoProfile = config.videoProfile;
        this.recordInfo.videoLevel = config.videoLevel;
        this.recordInfo.encoderType = config.encoderType;
        this.recordInfo.colorFormat = config.colorFormat;
    }

    /**
     * The argument goes straight to removeBuffer along with the slot saved by prepare.
     */
    public void setQuality(int rotation) {
        synchronized (this.lock) {
            if (this.recorder != null) {
                this.recorder.removeBuffer(rotation, this.config);
            }

        }
    }

    /**
     * The listener is kept even without a controller, so prepare and startRecording can forward it
     * later.
     */
    public void setStateListener(RecordResultListener listener) {
        synchronized(this.lock) {
            this.stateListener = listener;
            if (this.recorder != null) {
                this.recorder.setTargetSize(this.stateListener);
            }

        }
    }

    /**
     * Unlike the state listener, the request is not stored. One set before prepare is lost, and
     * prepare and startRecording both reset it to null.
     */
    public void setFrameListener(RecordRequest sinkRequest) {
        synchronized (this.lock) {
            if (this.recorder != null) {
                this.recorder.setRequest(sinkRequest);
            }

        }
    }

    /**
     * Runs the setters while holding the lock. Options are cleared before reset, and the reference
     * is dropped so a later prepare builds a new controller. setFilter(null) also clears the
     * stored filter.
     */
    public void release() {
        synchronized(this.lock) {
            this.setStateListener((RecordResultListener) null);
            this.setFrameListener((RecordRequest) null);
            this.setFilter((EncoderConfig) null);
            this.setErrorCallback((ErrorCallback) null);
            this.setSticker((CameraListener.ReadyCallback) null);
            this.setAudioConfig((AudioConfig) null);
            if (this.recorder != null) {
                this.recorder.setOptions((EncodeOptions) null);
                this.recorder.reset();
                this.recorder = null;
            }

            if (this.surfaceHolder != null) {
                // Only the weak reference is cleared; the holder itself is untouched.
                this.surfaceHolder.clear();
            }

            if (this.mainHandler != null) {
                // After release nothing may post to the handler, since it is now null.
                this.mainHandler = null;
            }

        }
    }

    /**
     * Null or empty paths give false without touching the file system.
     */
    public final boolean fileExists(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            File file = new File(url);
            return file.exists();
        }
    }

    /**
     * Only stores the holder; updateSurface passes it to the controller.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        synchronized(this.lock) {
            this.surfaceHolder = new WeakReference<>(surfaceHolder);
        }
    }

    /**
     * Stores the filter so prepare can reapply it, then forwards it if a controller exists. It
     * runs without taking the lock.
     */
    public void setFilter(EncoderConfig filter) {
        this.filter = filter;
        if (this.recorder != null) {
            this.recorder.setEncoder(this.filter);
        }
    }

    /**
     * Not stored: the callback reaches only an existing controller, and prepare resets it to null.
     */
    public void setSticker(CameraListener.ReadyCallback callback) {
        synchronized(this.lock) {
            if (this.recorder != null) {
                this.recorder.setReadyCallback(callback);
            }

        }
    }

    /**
     * Not stored either; prepare passes null for the audio config.
     */
    public void setAudioConfig(AudioConfig config) {
        synchronized(this.lock) {
            if (this.recorder != null) {
                this.recorder.setAudioConfig(config);
            }

        }
    }

    public void setPreviewListener(PreviewListener listener) {
    }

    public void setErrorCallback(ErrorCallback callback) {
    }

    /**
     * The flag is forwarded through the controller's setPaused.
     */
    public void setFlashOn(boolean enabled) {
        synchronized (this.lock) {
            if (this.recorder != null) {
                this.recorder.setPaused(enabled);
            }
        }

    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables escape
        // undeclared; the cast is erased and never checked at run time.
        throw (T) thrown;
    }
}
