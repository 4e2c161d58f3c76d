package app.image.process;

import app.media.buffer.AudioPcmBuffer;

/**
 * Processes the camera controller's frames and hands each result on.
 */
public class FrameProcessor {
    /**
     * Receives each processed frame.
     */
    public interface FrameProcessorListener {
        void onFrame(AudioPcmBuffer buffer);
    }

    /**
     * Where the controller delivers its finished frames.
     */
    public interface FrameSink {
        void deliver(AudioPcmBuffer buffer);
    }
}
