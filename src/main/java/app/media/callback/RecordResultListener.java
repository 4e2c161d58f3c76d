package app.media.callback;

/**
 * Listener of a recording's result.
 */
public interface RecordResultListener {
}
