package app.media.callback;

/**
 * Progress (0..1) and end of splicing the recorded segments.
 */
public interface SpliceProgressListener {
    void onSpliceProgress(float progress);

    void onSpliceFinished();
}
