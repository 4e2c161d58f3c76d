package app.media.callback;

/**
 * Listener of the controller's face detection.
 */
public interface DetectListener {
}
