/*
 * Registers the audio track on the manager's shared SyncMuxer and writes audio chunks into it,
 * each in a fresh BufferInfo at offset 0 with no flags; with no muxer set, both calls do nothing.
 */
package app.image.process;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Writes the edit's audio (AudioSourceAdapter) into the export's audio track.
 */
public class MuxerWriter {
    public final MediaMuxerManager manager;

    public MuxerWriter(MediaMuxerManager manager) {
        this.manager = manager;
    }

    public void setAudioFormat(MediaFormat format) {
        if (manager.muxer != null) {
            manager.audioTrack = manager.muxer.addTrack(format, SyncMuxer.TRACK_AUDIO);
            // start does nothing until every expected track is added, and SyncMuxer drops samples
            // written before then.
            manager.muxer.start();
        }
    }

    public void writeAudio(ByteBuffer buffer, int size, long pts) {
        if (manager.muxer == null || size <= 0) {
            return;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, size, pts, 0);
        manager.muxer.writeSampleData(manager.audioTrack, buffer, info);
    }
}
