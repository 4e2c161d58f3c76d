/*
 * Routes audio encoder callbacks into the muxer held by a shared MediaMuxerManager. A non-null
 * format registers the audio track and starts the muxer, so audioTrack is only valid for frames
 * that arrive after onFormatChanged. In synchronous mode each frame is written at once; otherwise
 * frames wait in audioQueue until finish drains them.
 */
package app.image.process;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.util.LogHelper;
import app.media.buffer.AudioPcmBuffer;

import com.galravan.mdlog.MDLog;

import java.nio.ByteBuffer;

/**
 * 音频编码回调
 */
public class AudioFrameListener implements MediaCodecEncoder.MediaEncoderCallback {

    private static final String TAG = "MediaEncoder";

    public final MediaMuxerManager manager;

    public AudioFrameListener(MediaMuxerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFormatChanged(MediaFormat format) {
        // Without a format or a muxer, no track is added and the muxer is not started; the log
        // line below runs in every case.
        if (format != null && manager.muxer != null) {
            manager.audioTrack = manager.muxer.addTrack(format, 1);
            manager.muxer.start();
        }
        MDLog.i(TAG, "Audio media format failed !!!", null);
    }

    @Override
    public void onFrame(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // Frames of zero or negative size are dropped before they reach the muxer or the queue.
        if (info.size <= 0) {
            return;
        }

        // The cast assumes the manager's muxer is a SyncMuxer, whose synchronous flag chooses
        // between writing directly and queueing.
        if (((SyncMuxer) manager.muxer).synchronous) {
            Object[] frame = MediaMuxerManager.prepareAudioFrame(manager, buffer, info);
            manager.muxer.writeSampleData(manager.audioTrack, (ByteBuffer) frame[0], (MediaCodec.BufferInfo) frame[1]);
        } else {
            manager.audioQueue.offer(new AudioPcmBuffer(buffer, info));
        }
    }

    @Override
    public boolean acceptFrame(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        return manager.acceptFrame(buffer, info);
    }

    @Override
    public void flush() {
        // prepareAudioFrame receives a null buffer and info here, and is called only when
        // audioQueue holds entries.
        if (((SyncMuxer) manager.muxer).synchronous && manager.audioQueue.size() > 0) {
            Object[] frame = MediaMuxerManager.prepareAudioFrame(manager, null, null);
            manager.muxer.writeSampleData(manager.audioTrack, (ByteBuffer) frame[0], (MediaCodec.BufferInfo) frame[1]);
        }
    }

    @Override
    public void finish() {
        // pollFirst takes from the head, so queued frames are written in arrival order, and
        // audioPending is cleared afterwards.
        while (manager.audioQueue.size() > 0) {
            AudioPcmBuffer pcm = manager.audioQueue.pollFirst();

            manager.muxer.writeSampleData(manager.audioTrack, pcm.buffer, pcm.bufferInfo);
        }
        manager.audioPending.clear();

        MDLog.i(TAG, "Audio media Encode finished !!!", null);
    }

    @Override
    public void onError(int type, int what, String msg) {
        if (manager.errorListener != null) {
            manager.errorListener.onError(type, what, msg);
        }
        if (manager.eventListener != null) {
            manager.eventListener.onEvent(3006, LogHelper.join("[", what, "]", msg));
        }
        MDLog.i(TAG, "Audio mediaEncode failed !!!" + what + msg, null);
    }
}
