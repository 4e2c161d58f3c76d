package media.editor;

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
}
