package app.media.callback;

/**
 * The result of a recording step: a success value, or the exception that ended it.
 */
public interface ResultListener {
    void onResult(int result, Exception exception);
}
