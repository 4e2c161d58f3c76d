package app.media.callback;

/**
 * Errors of the editor's preview and export.
 */
public interface ErrorListener {
    void onError(int errType, int flags, String msg);
}
