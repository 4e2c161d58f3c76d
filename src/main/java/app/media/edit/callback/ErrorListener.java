package app.media.edit.callback;

/**
 * A failed edit: the error type, its detail code and message.
 */
public interface ErrorListener {
    void onFailed(int type, int what, String message);
}
