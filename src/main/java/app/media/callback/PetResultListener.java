package app.media.callback;

/**
 * Listener of the controller's pet detection.
 */
public interface PetResultListener {
}
