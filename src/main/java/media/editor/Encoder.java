package media.editor;

import com.galravan.mdlog.MDLog;

import app.media.api.EventListener;
import media.task.ProcessInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recording engine: its VideoRecorder holds the settings and the controller that records.
 */
public class Encoder {
    public VideoRecorder videoRecorder = new VideoRecorder();

    /** Detector models handed over by the model loader; null until loaded. */
    public String handGestureModelPath;
    public String objectDetectModelPath;

    /** Body landmarks run in the frame processing once their model is set. */
    public void setBodyLandmarkModel(boolean enabled, String path) {
        com.core.glcore.util.BodyLandHelper.modelPath = path;
        com.core.glcore.util.BodyLandHelper.useBodyLand = enabled;
    }

    public void setHandGestureModel(String path) {
        handGestureModelPath = path;
    }

    /** The segmentation model goes where the recorder's segmentation reads it. */
    public void setMomentSegModel(String path) {
        videoRecorder.setModelPath(path);
    }

    public void setObjectDetectModel(String path) {
        objectDetectModelPath = path;
    }

    /**
     * Listener of the recording engine's state.
     */
    public interface StateListenerEvent {
    }

    /** The recorded segments in order; a finished recording splices their files into one. */
    public List<ProcessInfo> segments = new ArrayList<>();
    public EventListener errorListener;
    public int errorCodeBase;

    /** A spliced output: an empty file is dropped, otherwise its size is logged. */
    public static void handleSplicedFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists() && file.length() == 0) {
            file.delete();
            MDLog.e("RecoderUtils", "Spliced file is empty: " + path, (Object[]) null);
        } else {
            MDLog.i("RecoderUtils", "Spliced file " + path + " size " + file.length(), (Object[]) null);
        }
    }
}
