package app.image.process;

import java.nio.ByteBuffer;

/**
 * The audio decoding for variable-speed playback.
 */
public final class AudioDecoder {

    private AudioDecoder() {
    }

    /** Decoded PCM as it comes, then the end. */
    public interface AudioSpeedCallback {
        void onAudioData(ByteBuffer buffer, int size, long presentationTimeUs);

        void onFinished();
    }
}
