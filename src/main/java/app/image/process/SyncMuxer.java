package app.image.process;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.galravan.mdlog.MDLog;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * An mp4 muxer shared by the audio and video encoders: it starts once every expected track is
 * added, and drops samples written before that. synchronous: samples are written as they come
 * (otherwise the encoders queue them until they finish).
 */
public class SyncMuxer {

    public static final int TRACK_AUDIO = 1;
    public static final int TRACK_VIDEO = 2;

    public final MediaMuxer muxer;
    public boolean synchronous = true;
    public int expectedTracks = 2;
    private int addedTracks;
    private boolean started;
    private boolean stopped;

    public SyncMuxer(String path) throws IOException {
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /** type: TRACK_AUDIO or TRACK_VIDEO; returns the track index. */
    public synchronized int addTrack(MediaFormat format, int type) {
        addedTracks++;
        return muxer.addTrack(format);
    }

    public synchronized void start() {
        if (!started && !stopped && addedTracks >= expectedTracks) {
            muxer.start();
            started = true;
        }
    }

    public synchronized void writeSampleData(int track, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (!started || stopped || track < 0 || buffer == null || info == null) {
            MDLog.d("MediaEncoder", "sample dropped, muxer not started: track " + track, null);
            return;
        }
        muxer.writeSampleData(track, buffer, info);
    }

    public synchronized void stop() {
        if (started && !stopped) {
            muxer.stop();
        }
        stopped = true;
        muxer.release();
    }
}
