package app.media.buffer;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * One encoded or raw media sample: its bytes, its buffer info (size, offset, flags, time) and the
 * muxer track it belongs to.
 */
public class AudioPcmBuffer {
    public ByteBuffer buffer;
    public MediaCodec.BufferInfo bufferInfo;
    public int trackIndex;
    /** Bytes of a PCM buffer already handed to the audio output. */
    public int consumed;

    /** An empty buffer of size bytes (heap, so its array can be filled). */
    public AudioPcmBuffer(int size) {
        this(ByteBuffer.allocate(size));
    }

    public AudioPcmBuffer(ByteBuffer buffer) {
        this(buffer, new MediaCodec.BufferInfo());
    }

    public AudioPcmBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        this.buffer = buffer;
        this.bufferInfo = bufferInfo;
    }
}
