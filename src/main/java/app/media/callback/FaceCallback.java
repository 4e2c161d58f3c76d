package app.media.callback;

/**
 * Callback of the detected faces of the preview.
 */
public interface FaceCallback {
}
