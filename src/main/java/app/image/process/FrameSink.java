package app.image.process;

/**
 * Where an edit's frames go to be shown or encoded: told each frame's pts and each encoded frame,
 * and flushed before rendering starts.
 */
public interface FrameSink {
    void setPts(long pts);

    void onFrameAvailable();

    void flush();
}
