package app.media;

/**
 * The record screen's listener of a finished recording: the clip is written (or failed), and its
 * recorded length.
 */
public interface RecordListener {
    void onRecordSuccess();

    void onRecordError(String errStr);

    void onRecordFinished(int length);
}
