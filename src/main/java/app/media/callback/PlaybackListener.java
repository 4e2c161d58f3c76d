package app.media.callback;

/**
 * Playback of the editor's preview: start, position in ms, progress (0..1) through the cut
 * segment, and its end.
 */
public interface PlaybackListener {
    void onPlayStart();

    void onPlayTime(long playTime);

    void onPlayProgress(float progress);

    void onPlayFinished();
}
