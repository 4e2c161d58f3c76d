package app.image.process;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * The encoding of an edit's audio or video.
 */
public final class MediaCodecEncoder {

    private MediaCodecEncoder() {
    }

    /** What the encoder tells its muxing side (AudioFrameListener, VideoFrameListener). */
    public interface MediaEncoderCallback {
        void onFormatChanged(MediaFormat format);

        void onFrame(ByteBuffer buffer, MediaCodec.BufferInfo info);

        /** Whether an encoded frame is kept. */
        boolean acceptFrame(ByteBuffer buffer, MediaCodec.BufferInfo info);

        void flush();

        void finish();

        void onError(int type, int what, String msg);
    }
}
