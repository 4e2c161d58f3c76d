package app.media.callback;

/**
 * A failed splice of the recorded segments.
 */
public interface EventListener {
    void onSpliceError(int errorCode, String error);
}
