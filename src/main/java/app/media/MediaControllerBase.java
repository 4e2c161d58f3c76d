/*
 * Abstract contract for a media controller. Subclasses supply engine creation and reset, setters
 * for context, audio, encoder, filters, listeners, paths, sizes and surface, buffer offer and
 * removal, and toggles such as flash, mirror, mute, pause and recording. Only three methods have
 * bodies: setOptions and setDebug do nothing, and setEnabled throws. No state is held here, and no
 * call order is imposed.
 */
package app.media;

import android.content.Context;
import android.view.Surface;

import app.camera.CameraListener;
import app.camera.params.BufferSlot;
import app.frame.Frame;
import app.media.callback.AudioConfig;
import app.media.callback.CameraInfo;
import app.media.callback.DetectListener;
import app.media.callback.EncodeOptions;
import app.media.callback.EncoderConfig;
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
import app.media.callback.ErrorListener;

import java.util.List;

public abstract class MediaControllerBase {
    /**
     * Takes a RecordRequest and returns a ProcessInfo, the same types getProcessInfo uses at the
     * end of this class.
     */
    public abstract ProcessInfo createEngine(RecordRequest request);

    public abstract void reset();

    public abstract void setScale(float scale);

    public abstract void setMode(int mode);

    public abstract void setContext(Context context);

    /**
     * Takes the same CameraListener.ReadyCallback type as setReadyCallback; both are abstract, so
     * each must be implemented separately.
     */
    public abstract void setCallback(CameraListener.ReadyCallback callback);

    public abstract void setAudioConfig(AudioConfig config);

    public abstract void setEncoder(EncoderConfig encoderConfig);

    public abstract void setDetectListener(DetectListener detectListener);

    public abstract void setPreviewConfig(FaceCallback faceCallback);

    public abstract void setProfile(PetResultListener petResultListener);

    public abstract void setParams(ParamsConfig paramsConfig);

    public abstract void setOutputConfig(OutputConfig config);

    public abstract void setCameraInfo(CameraInfo info);

    /**
     * Takes a SinkConfig, as setSinkConfig does; both must be implemented.
     */
    public abstract void setSink(SinkConfig config);

    /**
     * Takes a RecordResultListener, the same type setTargetSize takes.
     */
    public abstract void setSize(RecordResultListener writeResult);

    public abstract void setFilter(FilterConfig filterConfig);

    public abstract void setListener(FrameParams frameParams);

    /**
     * Empty body, so a subclass that does not override it ignores the options.
     */
    public void setOptions(EncodeOptions encodeOptions) {
    }

    /**
     * Takes the same Encoder.StateListenerEvent type as setStateListenerEvent; both are abstract.
     */
    public abstract void setStateListener(Encoder.StateListenerEvent event);

    public abstract void setErrorListener(ErrorListener errorListener);

    public abstract void setTag(Object object);

    public abstract void setMetadata(String metadata);

    public abstract void setPaths(List<String> paths);

    /**
     * Takes a BeautyRenderer, as setBeautyRenderer does; each must be implemented.
     */
    public abstract void setRenderer(BeautyRenderer renderer);

    public abstract void setFlash(boolean b);

    /**
     * Returns a boolean outcome for offering a slot under an id; removeBuffer takes the same id
     * and slot pair.
     */
    public abstract boolean offerBuffer(int id, BufferSlot slot);

    public abstract String getName();

    public abstract void setRatio(float ratio);

    /**
     * Takes a CameraInfo, the same type setCameraInfo takes.
     */
    public abstract void setTargetInfo(CameraInfo cameraInfo);

    public abstract void setTargetSize(RecordResultListener writeResult);

    public abstract void setRequest(RecordRequest recordRequest);

    public abstract void setSessionId(String id);

    public abstract void setBeautyRenderer(BeautyRenderer beautyRenderer);

    /**
     * Empty by default; unlike the abstract members, overriding is optional.
     */
    public void setDebug(boolean b) {
    }

    public abstract boolean removeBuffer(int id, BufferSlot slot);

    public abstract void setPath(String path);

    public abstract void setAutoFocus(boolean b);

    /**
     * This is the only state query here; every other member except getName, getFrame and
     * getProcessInfo is a setter.
     */
    public abstract boolean isRunning();

    public abstract Frame getFrame();

    public abstract void setOutputPath(String path);

    public abstract void setPaused(boolean b);

    public abstract void setMirror(boolean b);

    public abstract void setMuted(boolean b);

    public abstract void setStabilization(boolean b);

    public void setEnabled(boolean b) {
        // throw null raises a NullPointerException, so a subclass must override this before it can
        // be enabled or disabled.
        throw null;
    }

    public abstract void setRecording(boolean b);

    public abstract void setReadyCallback(CameraListener.ReadyCallback callback);

    public abstract void setFaceCallback(FaceCallback faceCallback);

    public abstract void setFilterListener(FilterListener filterListener);

    public abstract void setSinkConfig(SinkConfig config);

    public abstract void setStateListenerEvent(Encoder.StateListenerEvent event);

    public abstract void setSurface(Surface surface);

    public abstract ProcessInfo getProcessInfo(RecordRequest request);
}
