package app.media.callback;

/**
 * Errors of the editor's preview and export.
 */
public interface ErrorListener {
    void onError(int errType, int flags, String msg);

    /** An error with a code and message only, as the camera controller's listeners report it. */
    default void onError(int errType, String msg) {
        onError(errType, 0, msg);
    }
}
