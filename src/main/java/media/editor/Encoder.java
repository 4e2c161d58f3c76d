package media.editor;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.galravan.mdlog.MDLog;

import app.media.CameraController;
import app.media.api.EventListener;
import app.media.callback.RecordListener;
import media.task.ProcessInfo;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recording engine: its VideoRecorder holds the settings and the controller that records.
 */
public class Encoder {
    public VideoRecorder videoRecorder = new VideoRecorder();

    /** Detector models handed over by the model loader; null until loaded. */
    public String handGestureModelPath;
    public String objectDetectModelPath;

    /** Body landmarks run in the frame processing once their model is set. */
    public void setBodyLandmarkModel(boolean enabled, String path) {
        com.core.glcore.util.BodyLandHelper.modelPath = path;
        com.core.glcore.util.BodyLandHelper.useBodyLand = enabled;
    }

    public void setHandGestureModel(String path) {
        handGestureModelPath = path;
    }

    /** The segmentation model goes where the recorder's segmentation reads it. */
    public void setMomentSegModel(String path) {
        videoRecorder.setModelPath(path);
    }

    public void setObjectDetectModel(String path) {
        objectDetectModelPath = path;
    }

    /**
     * Listener of the recording engine's state.
     */
    public interface StateListenerEvent {
    }

    /** The recorded segments in order; a finished recording splices their files into one. */
    public List<ProcessInfo> segments = new ArrayList<>();
    public EventListener errorListener;
    public int errorCodeBase;

    /** A spliced output: an empty file is dropped, otherwise its size is logged. */
    public static void handleSplicedFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists() && file.length() == 0) {
            file.delete();
            MDLog.e("RecoderUtils", "Spliced file is empty: " + path, (Object[]) null);
        } else {
            MDLog.i("RecoderUtils", "Spliced file " + path + " size " + file.length(), (Object[]) null);
        }
    }

    /** The camera controller that VideoRecorder.prepare built: the engine the preview starts. */
    public CameraController getEngine() {
        return (CameraController) videoRecorder.recorder;
    }

    /** The device camera while previewing, and the newest preview frame it delivered. */
    public Camera camera;
    public byte[] cameraFrame;
    /** The segment being recorded: its path, its frames as encoded, and when it started. */
    public String segmentPath;
    public List<Sample> segmentSamples;
    public long segmentStart;
    /** The segment's AVC encoder and the frames given to it; the track format it put out, with its codec config. */
    public MediaCodec segmentCodec;
    public long segmentFrames;
    public MediaFormat trackFormat;
    /** What each segment file holds, by path, so that a splice reads them back without a decoder. */
    public final Map<String, List<Sample>> written = new HashMap<>();
    /** Recorded length of each segment (ms), in the order of segments. */
    public final List<Long> segmentDurations = new ArrayList<>();

    /** One encoded frame: its bytes and presentation time. */
    public static final class Sample {
        public final byte[] data;
        public final long timeUs;
        public final int flags;

        public Sample(byte[] data, long timeUs, int flags) {
            this.data = data;
            this.timeUs = timeUs;
            this.flags = flags;
        }
    }

    /** Opens the device camera on the recorder's surface; its frames feed the segments. */
    public void startPreview(int flags) throws Exception {
        SurfaceHolder holder = videoRecorder.surfaceHolder == null ? null : videoRecorder.surfaceHolder.get();
        camera = Camera.open();
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback((data, cam) -> cameraFrame = data);
        camera.startPreview();
        if (holder != null) {
            videoRecorder.recorder.setSurface(holder.getSurface());
        }
    }

    /** Closes the camera; a segment still recording is ended first. */
    public void stopPreview() {
        pauseSegment();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Starts a segment into path: from now on, one frame each frame time of the record config goes
     * through an AVC encoder (bit rate, frame rate and key frame interval of the record config) to
     * the segment. The render engine draws the camera frame; where it draws nothing (no GL), the
     * frame is the camera's preview buffer, black until the camera delivers one. Where the encoder
     * cannot start, no segment starts.
     */
    public synchronized void startSegment(String path) {
        if (segmentPath != null) {
            return;
        }
        app.camera.params.BufferSlot slot = videoRecorder.config;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, slot.size.width, slot.size.height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, slot.videoBitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, slot.frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, slot.keyFrameInterval);
        try {
            segmentCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            segmentCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            segmentCodec.start();
        } catch (Exception e) {
            MDLog.printErrStackTrace("RecoderUtils", e);
            if (segmentCodec != null) {
                segmentCodec.release();
                segmentCodec = null;
            }
            return;
        }
        segmentPath = path;
        segmentSamples = new ArrayList<>();
        segmentFrames = 0;
        segmentStart = SystemClock.elapsedRealtime();
        final List<Sample> samples = segmentSamples;
        new Thread(() -> {
            while (true) {
                synchronized (Encoder.this) {
                    if (segmentSamples != samples) {
                        break;
                    }
                    addFrames(samples);
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }, "Encoder-segment").start();
    }

    /** Encodes the frames that are due by the clock since the segment started, one each frame time. */
    private void addFrames(List<Sample> samples) {
        app.camera.params.BufferSlot slot = videoRecorder.config;
        long frameUs = 1000000L / Math.max(1, slot.frameRate);
        long now = (SystemClock.elapsedRealtime() - segmentStart) * 1000L;
        for (long t = segmentFrames * frameUs; t < now || segmentFrames == 0; t += frameUs) {
            byte[] frame = new byte[slot.size.width * slot.size.height * 3 / 2];
            byte[] preview = cameraFrame;
            if (preview != null) {
                System.arraycopy(preview, 0, frame, 0, Math.min(preview.length, frame.length));
            }
            encode(frame, t, 0, samples);
            segmentFrames++;
        }
    }

    /**
     * Gives the segment's encoder one frame (an empty one flagged end of stream ends it) and takes
     * what it put out: its track format, then encoded frames as samples (its codec config goes in
     * the format, not in a sample); at the end, all up to the end of stream.
     */
    private void encode(byte[] frame, long timeUs, int flags, List<Sample> samples) {
        boolean end = (flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int in = -1;
        while (true) {
            if (in < 0 && (in = segmentCodec.dequeueInputBuffer(0)) >= 0) {
                segmentCodec.getInputBuffer(in).put(frame);
                segmentCodec.queueInputBuffer(in, 0, frame.length, timeUs, flags);
            }
            int out = segmentCodec.dequeueOutputBuffer(info, in >= 0 && !end ? 0 : 10000);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackFormat = segmentCodec.getOutputFormat();
            } else if (out >= 0) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    byte[] data = new byte[info.size];
                    ByteBuffer buffer = segmentCodec.getOutputBuffer(out);
                    buffer.position(info.offset);
                    buffer.get(data);
                    samples.add(new Sample(data, info.presentationTimeUs, info.flags));
                }
                segmentCodec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            } else if (in >= 0 && !end) {
                return;
            }
        }
    }

    /** Ends the segment being recorded and writes its file; it joins segments. */
    public synchronized void pauseSegment() {
        if (segmentPath == null) {
            return;
        }
        String path = segmentPath;
        List<Sample> samples = segmentSamples;
        addFrames(samples);
        encode(new byte[0], 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM, samples);
        segmentCodec.stop();
        segmentCodec.release();
        segmentCodec = null;
        segmentPath = null;
        segmentSamples = null;
        try {
            writeMp4(path, java.util.Collections.singletonList(samples));
            written.put(path, samples);
            ProcessInfo info = new ProcessInfo();
            info.name = path;
            info.size = new File(path).length();
            segments.add(info);
            segmentDurations.add(SystemClock.elapsedRealtime() - segmentStart);
        } catch (Exception e) {
            MDLog.printErrStackTrace("RecoderUtils", e);
        }
    }

    /** Drops the newest segment (the one an undo takes back) and deletes its file. */
    public synchronized void stop() {
        pauseSegment();
        if (segments.isEmpty()) {
            return;
        }
        ProcessInfo last = segments.remove(segments.size() - 1);
        segmentDurations.remove(segmentDurations.size() - 1);
        written.remove(last.name);
        new File(last.name).delete();
    }

    /** Total recorded length of the kept segments (ms). */
    public synchronized long recordedDuration() {
        long total = 0;
        for (Long d : segmentDurations) {
            total += d;
        }
        return total;
    }

    /** Splices the segment files in order into output, in the background, and tells the listener. */
    public void merge(final List<String> paths, final String output, String musicPath, final RecordListener listener, Context context) {
        final long start = System.currentTimeMillis();
        final SpliceCallback callback = new SpliceCallback(this, listener, output, start);
        new Thread(() -> {
            List<List<Sample>> parts = new ArrayList<>();
            synchronized (Encoder.this) {
                for (String path : paths) {
                    List<Sample> samples = written.get(path);
                    if (samples != null) {
                        parts.add(samples);
                    }
                }
            }
            try {
                writeMp4(output, parts);
                callback.onSpliceProgress(1f);
            } catch (Exception e) {
                MDLog.printErrStackTrace("RecoderUtils", e);
                if (listener != null) {
                    listener.onMessage(e.toString());
                }
            }
            callback.onSpliceFinished();
        }, "Encoder-splice").start();
    }

    /** Writes the parts one after another as the video track of an mp4, in the format the encoder put out. */
    private void writeMp4(String path, List<List<Sample>> parts) throws Exception {
        app.camera.params.BufferSlot slot = videoRecorder.config;
        MediaMuxer muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxer.setOrientationHint(slot.rotation);
        int track = muxer.addTrack(trackFormat);
        muxer.start();
        long offset = 0;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        for (List<Sample> part : parts) {
            long last = 0;
            for (Sample sample : part) {
                info.set(0, sample.data.length, offset + sample.timeUs, sample.flags);
                muxer.writeSampleData(track, ByteBuffer.wrap(sample.data), info);
                last = sample.timeUs;
            }
            offset += last + 1000000L / Math.max(1, slot.frameRate);
        }
        muxer.stop();
        muxer.release();
    }
}
