package app.media.api;

/**
 * Error events of the camera controller, with the code relative to its error code base.
 */
public interface EventListener {
    void onError(int errorCode, String message);
}
