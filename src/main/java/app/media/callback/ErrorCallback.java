package app.media.callback;

/**
 * Callback of recording errors.
 */
public interface ErrorCallback {
}
