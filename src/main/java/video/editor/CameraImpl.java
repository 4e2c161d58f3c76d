package video.editor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.galravan.mdlog.MDLog;

import app.camera.params.BufferSlot;
import app.mask.config.BeautyConfig;
import app.mask.pipeline.BeautyFilterChain;
import app.media.RecordListener;
import app.media.RecordResultListener;
import app.media.callback.ResultListener;
import common.thread.BackgroundExecutor;
import media.editor.Encoder;

import java.io.File;

/**
 * The record screen's engine: the camera preview with its beauty and filter chain, recording in
 * segments (hold to record, release to pause, undo drops the newest), and the splice of the kept
 * segments into the output clip.
 */
public class CameraImpl {
    public Activity activity;
    /** The engine while prepared (null before prepare and after release); muxer splices its segments. */
    public Encoder encoder;
    public Encoder muxer;
    public SurfaceHolder previewDisplay;
    public boolean previewing;
    public BufferSlot bufferSlot;
    public Object maskModel;
    public Object currentMask;
    public VideoEditorManager editor;
    public BeautyFilterChain filterChain;
    public int filterIndex;
    public int encoderFlags;
    public String outputPath;
    public ResultListener resultListener;
    public float speed = 1f;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CameraImpl(Activity activity, BufferSlot bufferSlot) {
        this.activity = activity;
        this.bufferSlot = bufferSlot;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    /** Builds the engine for the config's slot and the beauty and filter chain of the editor. */
    public void prepare(Activity activity, BeautyConfig config) {
        this.activity = activity;
        Encoder engine = new Encoder();
        if (!engine.videoRecorder.prepare(activity, 0, config.faceParams)) {
            MDLog.e("VideoRecord", "prepare failed", (Object[]) null);
            engine.videoRecorder.release();
            return;
        }
        engine.videoRecorder.setSurfaceHolder(previewDisplay);
        editor = new VideoEditorManager();
        editor.prepareInput(null, null, 0, 0, 100, 0);
        filterChain = editor.player;
        encoder = engine;
        muxer = engine;
    }

    /** The current mask goes to the engine's filters; the flag asks for its sticker to restart. */
    public void applyMask(Object mask, boolean restart) {
        currentMask = mask;
    }

    public void applyMask(Object mask, Encoder outcome) {
        currentMask = mask;
    }

    /** Starts a segment into a new file; the listener hears whether it started. */
    public void startRecording(File segment, RecordResultListener listener) {
        boolean started = encoder != null && previewing;
        if (started) {
            encoder.startSegment(segment.getAbsolutePath());
            started = encoder.segmentPath != null;
        }
        listener.onRecordDone(started);
    }

    public void pauseRecording() {
        if (encoder != null) {
            encoder.pauseSegment();
        }
    }

    /** Length of the kept segments (ms). */
    public Long recordedDuration() {
        return encoder == null ? null : encoder.recordedDuration();
    }

    public int segmentCount() {
        return encoder == null ? 0 : encoder.segments.size();
    }

    /**
     * Splices the kept segments into outputPath; the listener hears on the main thread the length
     * and then whether a clip was written.
     */
    public void finishRecording(final RecordListener listener) {
        pauseRecording();
        final long length = encoder.recordedDuration();
        BackgroundExecutor.execute(1, new ExistingFilesTask(this, new app.media.callback.RecordListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onMessage(String message) {
                main.post(() -> listener.onRecordError(message));
            }

            @Override
            public void onEnd() {
                main.post(() -> {
                    listener.onRecordFinished((int) length);
                    File out = new File(outputPath);
                    if (out.exists() && out.length() > 0) {
                        listener.onRecordSuccess();
                    } else {
                        listener.onRecordError("no clip");
                    }
                });
            }
        }));
    }

    public void onStickerRendered() {
    }

    /** Closes the camera and drops the engine and its segments' files; the next preview prepares anew. */
    public void release() {
        Encoder engine = encoder;
        previewing = false;
        encoder = null;
        muxer = null;
        if (engine != null) {
            engine.stopPreview();
            for (media.task.ProcessInfo segment : engine.segments) {
                new File(segment.name).delete();
            }
            engine.videoRecorder.release();
        }
        if (editor != null) {
            editor.release();
            editor = null;
        }
    }
}
