package app.media.callback;

/**
 * Progress (percent), messages and end of a recording's merge or splice.
 */
public interface RecordListener {
    void onProgress(int progress);

    void onEnd();

    void onMessage(String message);

    /** The splice's end, reported as the end of the job. */
    default void onFinished() {
        onEnd();
    }
}
