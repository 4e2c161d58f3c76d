package app.image.process;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * What a MediaDecoder hands on: its audio and its video, each to its own listener.
 */
public final class MediaDecoderState {

    private MediaDecoderState() {
    }

    public interface AudioEncoderListener {
        void onAudioFormat(MediaFormat format);

        void onAudioStarted();

        void onAudioFrame(ByteBuffer buffer, int size, long pts);

        void signalAudioEos();
    }

    public interface VideoEncoderListener {
        void onVideoFormat(MediaFormat format);

        void onVideoStarted();

        /** null after the last frame. */
        void onVideoFrame(MediaCodec.BufferInfo bufferInfo);

        void onVideoStopped();

        void onVideoTexture(SurfaceTexture surfaceTexture);
    }
}
