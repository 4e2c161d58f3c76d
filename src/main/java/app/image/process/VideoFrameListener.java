/*
 * Routes video encoder callbacks into the muxer of a shared MediaMuxerManager, on the same path as
 * the audio listener. A non-null format registers the video track and starts the muxer. Frames are
 * written at once when the SyncMuxer is synchronous and held in videoQueue until finish otherwise.
 * After each frame, the editor's FrameSink is notified if there is one.
 */
package app.image.process;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.util.LogHelper;
import app.media.buffer.AudioPcmBuffer;
import media.editor.ManagerListenerImpl;

import com.galravan.mdlog.MDLog;

import java.nio.ByteBuffer;

/**
 * 视频编码回调
 */
public class VideoFrameListener implements MediaCodecEncoder.MediaEncoderCallback {

    private static final String TAG = "MediaEncoder";

    public final MediaMuxerManager manager;

    public VideoFrameListener(MediaMuxerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFormatChanged(MediaFormat format) {
        if (format != null && manager.muxer != null) {
            manager.videoTrack = manager.muxer.addTrack(format, 2);
            manager.muxer.start();
        }
        MDLog.i(TAG, "Video Media Format Changed !!!", null);
    }

    @Override
    public void onFrame(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // Only negative sizes are dropped, so a zero-size frame still reaches the muxer or the
        // queue and still triggers the sink notification.
        if (info.size < 0) {
            return;
        }

        if (((SyncMuxer) manager.muxer).synchronous) {
            Object[] frame = MediaMuxerManager.prepareVideoFrame(manager, buffer, info);
            manager.muxer.writeSampleData(manager.videoTrack, (ByteBuffer) frame[0], (MediaCodec.BufferInfo) frame[1]);
        } else {
            // Video frames are wrapped in the same AudioPcmBuffer holder type that the audio path
            // uses.
            manager.videoQueue.offer(new AudioPcmBuffer(buffer, info));
        }

        if (manager.managerListener != null) {
            // The cast assumes managerListener is a ManagerListenerImpl, and the sink is looked up
            // again on each frame.
            FrameSink frameSink = ((ManagerListenerImpl) manager.managerListener).editor.frameSink;
            if (frameSink != null) {
                frameSink.onFrameAvailable();
            }
        }
    }

    @Override
    public boolean acceptFrame(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        return true;
    }

    @Override
    public void flush() {
        if (((SyncMuxer) manager.muxer).synchronous && manager.videoQueue.size() > 0) {
            Object[] frame = MediaMuxerManager.prepareVideoFrame(manager, null, null);
            manager.muxer.writeSampleData(manager.videoTrack, (ByteBuffer) frame[0], (MediaCodec.BufferInfo) frame[1]);
        }
    }

    @Override
    public void finish() {
        // The queue is drained from the head in arrival order, and unlike the audio path nothing
        // else is cleared.
        while (manager.videoQueue.size() > 0) {
            AudioPcmBuffer pcm = manager.videoQueue.pollFirst();

            manager.muxer.writeSampleData(manager.videoTrack, pcm.buffer, pcm.bufferInfo);
        }

        MDLog.i(TAG, "Video Media Encode finished !!!", null);
    }

    @Override
    public void onError(int type, int what, String msg) {
        if (manager.errorListener != null) {
            manager.errorListener.onError(type, what, msg);
        }
        if (manager.eventListener != null) {
            // Video errors are reported with event code 3005, and audio errors with 3006.
            manager.eventListener.onEvent(3005, LogHelper.join("[", what, "]", msg));
        }
        MDLog.e(TAG, "Video Media encode failed " + what + msg, null);
    }
}
