package app.image.process;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads the encoded samples of a file's video track, one at a time, from any position.
 */
public class FrameReader {

    public final MediaExtractor extractor = new MediaExtractor();
    public MediaFormat format;

    public FrameReader(String path) throws IOException {
        extractor.setDataSource(path);
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            String mime = f.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                extractor.selectTrack(i);
                format = f;
                break;
            }
        }
        if (format == null) {
            extractor.release();
            throw new IOException("no video track in " + path);
        }
    }

    /** Reads the next sample into buffer and info; -1 at the end. */
    public int read(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        int size = extractor.readSampleData(buffer, 0);
        if (size < 0) {
            return -1;
        }
        info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
        extractor.advance();
        return size;
    }

    /** Goes to the key frame at or before timeUs. */
    public void seek(long timeUs) {
        extractor.seekTo(timeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
    }

    public void release() {
        extractor.release();
    }
}
