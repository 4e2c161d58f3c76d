package app.media.callback;

/**
 * Listener of the camera preview.
 */
public interface PreviewListener {
}
