package app.image.process;

import app.media.buffer.AudioPcmBuffer;

/**
 * Changes a processed frame before it goes to the output; null drops the frame.
 */
public interface FrameFilter {
    AudioPcmBuffer apply(AudioPcmBuffer frame, Object params);

    /** A new pass (loop) starts; a filter without state across frames keeps nothing. */
    default void reset() {
    }
}
