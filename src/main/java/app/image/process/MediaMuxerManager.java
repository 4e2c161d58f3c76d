package app.image.process;

import android.media.MediaCodec;

import app.media.buffer.AudioPcmBuffer;
import app.media.callback.ErrorListener;

import java.nio.ByteBuffer;
import java.util.LinkedList;

/**
 * The muxing side of an edit's export: the encoders' frames go into the muxer's audio and video
 * tracks (AudioFrameListener, VideoFrameListener), written at once in synchronous mode or queued
 * until the encoders finish.
 */
public class MediaMuxerManager {

    /** The engine that is told about written frames. */
    public interface ManagerListener {
    }

    /** The edit's current position, -1 while unknown. */
    public interface PositionSource {
        long getPosition();
    }

    public SyncMuxer muxer;
    public int audioTrack = -1;
    public int videoTrack = -1;
    public final LinkedList<AudioPcmBuffer> audioQueue = new LinkedList<>();
    public final LinkedList<AudioPcmBuffer> videoQueue = new LinkedList<>();
    public final LinkedList<AudioPcmBuffer> audioPending = new LinkedList<>();
    public ErrorListener errorListener;
    public MediaEventListener eventListener;
    public ManagerListener managerListener;
    public PositionSource positionSource;
    public long lastAudioPts = -1;

    /** Audio must go forward: a frame at or before the last kept one is dropped. */
    public synchronized boolean acceptFrame(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (info.presentationTimeUs <= lastAudioPts) {
            return false;
        }
        lastAudioPts = info.presentationTimeUs;
        return true;
    }

    /**
     * Queues a copy of the audio frame (the codec reuses its buffer) and hands back the oldest
     * queued one as {ByteBuffer, BufferInfo}; with no frame it just hands back the oldest.
     */
    public static Object[] prepareAudioFrame(MediaMuxerManager manager, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        return prepareFrame(manager.audioQueue, buffer, info);
    }

    public static Object[] prepareVideoFrame(MediaMuxerManager manager, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        return prepareFrame(manager.videoQueue, buffer, info);
    }

    private static Object[] prepareFrame(LinkedList<AudioPcmBuffer> queue, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        synchronized (queue) {
            if (buffer != null && info != null) {
                ByteBuffer copy = ByteBuffer.allocate(info.size);
                ByteBuffer src = buffer.duplicate();
                src.position(info.offset);
                src.limit(info.offset + info.size);
                copy.put(src);
                copy.flip();
                MediaCodec.BufferInfo copyInfo = new MediaCodec.BufferInfo();
                copyInfo.set(0, info.size, info.presentationTimeUs, info.flags);
                queue.offer(new AudioPcmBuffer(copy, copyInfo));
            }
            AudioPcmBuffer next = queue.pollFirst();
            return next == null ? new Object[]{null, null} : new Object[]{next.buffer, next.bufferInfo};
        }
    }
}
