package app.image.process;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * The video decoding of a MediaDecoder.
 */
public final class VideoDecoder {

    private VideoDecoder() {
    }

    /** The decoder's side of the codec: it fills input frames and is told what comes out. */
    public interface MediaEncoderCallback {
        void onFormatChanged(MediaFormat format);

        void onStart();

        /** Fills the codec's input buffer; false when there is nothing to feed. */
        boolean fillFrame(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);

        void onEndOfStream();

        void onError(int framesCount, int errorCount, String timeStamp);

        void onBufferRelease(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);
    }
}
