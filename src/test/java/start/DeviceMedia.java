package start;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.Deflater;

/**
 * The host's device media framework for the mp4 files on the device: what a muxer writes (the app's
 * recordings and cuts) an extractor reads back sample by sample, with its times, and the metadata
 * retriever (also from the clip's bytes at an http address) and media player know its length, size
 * and rotation, as on a phone. The host runner (HostRunner) registers these shadows.
 */
public final class DeviceMedia {

    /** One sample of a track: its bytes, time and flags. */
    static final class Sample {
        final int track;
        final byte[] data;
        final long timeUs;
        final int flags;

        Sample(int track, byte[] data, long timeUs, int flags) {
            this.track = track;
            this.data = data;
            this.timeUs = timeUs;
            this.flags = flags;
        }
    }

    /** A file's tracks and samples in time order. */
    static final class Clip {
        final List<MediaFormat> tracks = new ArrayList<>();
        final List<Sample> samples = new ArrayList<>();
    }

    private static final Map<String, Clip> files = new ConcurrentHashMap<>();
    /** Each written file by its bytes' digest, so a clip fetched back from a server is known again. */
    private static final Map<String, String> written = new ConcurrentHashMap<>();

    private DeviceMedia() {
    }

    /**
     * The device's AVC encoder (Robolectric's codec runs it in place of one): its output format
     * carries the stream's parameter sets (csd-0, csd-1), and each frame comes out compressed as one
     * slice. As Robolectric's codec hands on the input's flags, its frames carry no key frame flag.
     */
    static void addEncoder() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1 << 21, 1 << 20, new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                if (!in.hasRemaining()) return; // the end of stream
                out.put(new byte[] {0, 0, 0, 1, 0x65});
                Deflater deflater = new Deflater();
                deflater.setInput(in);
                deflater.finish();
                deflater.deflate(out);
                deflater.end();
            }

            @Override
            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[] {0, 0, 0, 1, 0x67, 0x42, (byte) 0x80, 0x1e}));
                format.setByteBuffer("csd-1", ByteBuffer.wrap(new byte[] {0, 0, 0, 1, 0x68, (byte) 0xce, 0x06, (byte) 0xe2}));
            }
        }));
    }

    /** Puts a clip on the device: its track, its samples, and what the retriever and player read. */
    static void add(String path, Clip clip, int rotation) {
        files.put(path, clip);
        MediaFormat video = clip.tracks.get(0);
        long last = 0;
        for (Sample s : clip.samples) last = Math.max(last, s.timeUs);
        int fps = video.containsKey(MediaFormat.KEY_FRAME_RATE) ? video.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;
        long durationMs = Math.round((last + 1000000.0 / Math.max(1, fps)) / 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(video.getInteger(MediaFormat.KEY_WIDTH)));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(video.getInteger(MediaFormat.KEY_HEIGHT)));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(rotation));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE, String.valueOf(fps));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
    }

    @Implements(MediaMuxer.class)
    public static class Muxer {
        private String path;
        private FileOutputStream out;
        private int rotation;
        private final Clip clip = new Clip();

        @Implementation
        protected void __constructor__(String path, int format) throws IOException {
            this.path = path;
            out = new FileOutputStream(path);
        }

        @Implementation
        protected void setOrientationHint(int degrees) {
            rotation = degrees;
        }

        @Implementation
        protected int addTrack(MediaFormat format) {
            clip.tracks.add(format);
            return clip.tracks.size() - 1;
        }

        @Implementation
        protected void start() {
        }

        @Implementation
        protected void writeSampleData(int track, ByteBuffer buffer, MediaCodec.BufferInfo info) throws IOException {
            byte[] data = new byte[info.size];
            ByteBuffer b = buffer.duplicate();
            b.position(info.offset);
            b.get(data);
            out.write(data);
            clip.samples.add(new Sample(track, data, info.presentationTimeUs, info.flags));
        }

        @Implementation
        protected void stop() throws IOException {
            out.close();
            if (!clip.tracks.isEmpty()) {
                add(path, clip, rotation);
                written.put(digest(Files.readAllBytes(Paths.get(path))), path);
            }
        }

        @Implementation
        protected void release() {
        }
    }

    /** The metadata retriever reads a clip at an http address from its bytes, as a phone does. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String uri, Map<String, String> headers) {
            String path = null;
            if (uri.startsWith("http")) {
                try (InputStream in = new URL(uri).openStream()) {
                    path = written.get(digest(in.readAllBytes()));
                } catch (IOException e) {
                    // unreadable: the retriever knows nothing of it
                }
            }
            setDataSource(DataSource.toDataSource(path != null ? path : uri));
        }
    }

    private static String digest(byte[] bytes) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(bytes)).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implements(MediaExtractor.class)
    public static class Extractor {
        private Clip clip;
        private final List<Integer> selected = new ArrayList<>();
        private int at;

        @Implementation
        protected void setDataSource(String path) throws IOException {
            clip = files.get(path);
            if (clip == null) throw new IOException("not a clip on the device: " + path);
        }

        @Implementation
        protected void setDataSource(String path, Map<String, String> headers) throws IOException {
            setDataSource(path);
        }

        @Implementation
        protected int getTrackCount() {
            return clip.tracks.size();
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            return clip.tracks.get(index);
        }

        @Implementation
        protected void selectTrack(int index) {
            selected.add(index);
            skip();
        }

        @Implementation
        protected void unselectTrack(int index) {
            selected.remove(Integer.valueOf(index));
        }

        /** Goes to the sync sample at or before the time (the previous sync, as the app asks). */
        @Implementation
        protected void seekTo(long timeUs, int mode) {
            int found = 0;
            for (int i = 0; i < clip.samples.size(); i++) {
                Sample s = clip.samples.get(i);
                if (s.timeUs > timeUs) break;
                if (selected.contains(s.track) && (s.flags & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) found = i;
            }
            at = found;
            skip();
        }

        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            if (at >= clip.samples.size()) return -1;
            byte[] data = clip.samples.get(at).data;
            buffer.clear();
            buffer.position(offset);
            buffer.put(data);
            buffer.position(offset);
            buffer.limit(offset + data.length);
            return data.length;
        }

        @Implementation
        protected long getSampleTime() {
            return at < clip.samples.size() ? clip.samples.get(at).timeUs : -1;
        }

        @Implementation
        protected int getSampleFlags() {
            return at < clip.samples.size() ? clip.samples.get(at).flags : -1;
        }

        @Implementation
        protected int getSampleTrackIndex() {
            return at < clip.samples.size() ? clip.samples.get(at).track : -1;
        }

        @Implementation
        protected boolean advance() {
            at++;
            skip();
            return at < clip.samples.size();
        }

        @Implementation
        protected void release() {
        }

        private void skip() {
            while (at < clip.samples.size() && !selected.contains(clip.samples.get(at).track)) at++;
        }
    }
}
