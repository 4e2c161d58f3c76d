package app.media;

/**
 * Told when a recording segment has started (true) or could not start (false).
 */
public interface RecordResultListener {
    void onRecordDone(boolean isSuccess);
}
