package media.callback;

/**
 * Progress (0..1) and end of an editor export.
 */
public interface CameraListener {
    void onProgress(float progress);

    void onFinish();
}
