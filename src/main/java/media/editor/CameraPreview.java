/*
 * Holds one parsed EditConfig and two MediaPlayers created on first use, all driven through a
 * main-looper handler. startPreview needs a config from loadEditConfig or setConfig; it seeks the
 * players and posts progressTask, which re-posts itself every PROGRESS_INTERVAL_MS until the
 * segment's end pauses them. segmentIn and segmentOut give the window in ms; setOutputPath
 * converts it to µs for a worker thread. release sets a volatile flag that blocks later starts and
 * stops a running export.
 */
package media.editor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.core.glcore.util.JsonUtil;
import com.galravan.mdlog.MDLog;

import java.nio.ByteBuffer;
import java.util.List;

import app.media.callback.ErrorListener;
import app.media.callback.PlaybackListener;
import media.callback.CameraListener;
import media.project.model.AudioTrack;
import media.project.model.CutSegment;
import media.project.model.EditConfig;
import media.project.model.MediaClip;
import n.a.a.b.b_2;

/**
 * The editor's player and exporter. The preview plays the edit config's media on the surface,
 * looping over the first cut segment (the whole video when there is none) and reporting
 * position and progress; the background music, if any, plays beside it. setOutputPath exports
 * that segment into an mp4 (samples copied, not re-encoded) and then reports onFinish.
 */
public class CameraPreview {
    private static final int PROGRESS_INTERVAL_MS = 50;
    /**
     * First argument to the error listener: ERROR_PREVIEW for parse or playback setup failures,
     * ERROR_EXPORT for export failures.
     */
    public static final int ERROR_PREVIEW = -1;
    public static final int ERROR_EXPORT = -2;

    public String tag = "CameraPreview";
    public boolean softAudioDecoder;
    public ErrorListener errorListener;

    /**
     * Listeners hear playback progress, export progress, finish and export errors on the main
     * thread through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EditConfig config;
    private b_2 filterGroup;
    private SurfaceHolder surfaceHolder;
    private PlaybackListener playListener;
    private CameraListener perfListener;
    private MediaPlayer videoPlayer;
    private MediaPlayer musicPlayer;
    private float videoVolume = 1.0f;
    private float musicVolume = 0.0f;
    private int width;
    private int height;
    private int frameRate;
    private int bitrate;
    private volatile boolean released;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (videoPlayer == null) {
                return;
            }
            long in = segmentIn();
            long out = segmentOut();
            long position = videoPlayer.getCurrentPosition();
            // The out > in guard keeps a zero or missing end from stopping playback; e.g. in 2000,
            // out 5000, position 5010 ends the pass.
            if (out > in && position >= out) {
                // Pausing keeps the prepared players, so the next startPreview reuses them;
                // polling stays off until then.
                pausePlayers();
                if (playListener != null) {
                    playListener.onPlayProgress(1.0f);
                    playListener.onPlayFinished();
                }
                return;
            }
            if (playListener != null) {
                playListener.onPlayTime(position);
                if (out > in) {
                    // e.g. (3500 - 2000) / 3000 = 0.5; clamped at 0 while the position is still
                    // before in.
                    playListener.onPlayProgress(Math.max(0f, (position - in) / (float) (out - in)));
                }
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public boolean loadEditConfig(String json) {
        EditConfig parsed;
        // A parse failure is reported; a null result or missing mediaPath is refused silently;
        // either way the old config stays.
        try {
            parsed = JsonUtil.instance.fromJson(json, EditConfig.class);
        } catch (RuntimeException e) {
            reportError(ERROR_PREVIEW, 0, e.toString());
            return false;
        }
        if (parsed == null || parsed.mediaPath == null) {
            return false;
        }
        config = parsed;
        return true;
    }

    /**
     * A new config keeps playing; with restart, the preview starts over at the new segment.
     */
    public void updateEditConfig(String json, int flags, boolean restart) {
        // A failed load leaves playback alone, and without a player there is nothing to restart.
        if (loadEditConfig(json) && restart && videoPlayer != null) {
            startPreview();
        }
    }

    public void setConfig(EditConfig config) {
        this.config = config;
    }

    public void setFilterGroup(b_2 filterGroup) {
        this.filterGroup = filterGroup;
    }

    /**
     * Stored for a player created later and applied at once to a live one; the volume setters work
     * the same way.
     */
    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        if (videoPlayer != null) {
            videoPlayer.setDisplay(holder);
        }
    }

    public void setPlayListener(PlaybackListener listener) {
        this.playListener = listener;
    }

    public void setPerfListener(CameraListener listener) {
        this.perfListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setVideoVolume(float volume) {
        videoVolume = volume;
        if (videoPlayer != null) {
            videoPlayer.setVolume(volume, volume);
        }
    }

    public void setMusicVolume(float volume) {
        musicVolume = volume;
        if (musicPlayer != null) {
            musicPlayer.setVolume(volume, volume);
        }
    }

    public void configure(int width, int height, int frameRate, int bitrate, boolean hardware) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        MDLog.i(tag, "configure %dx%d fps:%d bitrate:%d", width, height, frameRate, bitrate);
    }

    /**
     * Plays the segment from its start; called again after each finish, so the preview loops.
     */
    public void startPreview() {
        if (released || config == null) {
            return;
        }
        // Drops a pending poll so a restart never runs two polling loops.
        handler.removeCallbacks(progressTask);
        try {
            // Prepared once and reused; a new config's mediaPath does not rebuild it. A player
            // that fails to prepare is released before rethrowing.
            if (videoPlayer == null) {
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(config.mediaPath);
                    if (surfaceHolder != null) {
                        player.setDisplay(surfaceHolder);
                    }
                    player.prepare();
                } catch (Exception e) {
                    player.release();
                    throw e;
                }
                videoPlayer = player;
            }
            videoPlayer.setVolume(videoVolume, videoVolume);
            // Seeking to the in point on every start is what makes each pass begin at the segment
            // start.
            videoPlayer.seekTo((int) segmentIn());
            videoPlayer.start();
            MediaClip music = musicClip();
            if (music != null) {
                if (musicPlayer == null) {
                    MediaPlayer player = new MediaPlayer();
                    try {
                        player.setDataSource(music.path);
                        player.prepare();
                    } catch (Exception e) {
                        player.release();
                        throw e;
                    }
                    musicPlayer = player;
                }
                musicPlayer.setVolume(musicVolume, musicVolume);
                musicPlayer.seekTo((int) music.startTime);
                musicPlayer.start();
            }
        } catch (Exception e) {
            reportError(ERROR_PREVIEW, 0, e.toString());
            return;
        }
        if (playListener != null) {
            playListener.onPlayStart();
        }
        handler.post(progressTask);
    }

    /**
     * Exports the segment of the config's media to the path on a worker thread.
     */
    public void setOutputPath(final String outputPath) {
        if (config == null || config.mediaPath == null) {
            reportError(ERROR_EXPORT, 0, "no media to export");
            return;
        }
        // Read on the calling thread, so the worker never touches config or the players.
        final String source = config.mediaPath;
        final long inUs = segmentIn() * 1000L;
        // e.g. 2000 ms becomes 2,000,000 µs; with no cut and no player outUs is 0, and the export
        // runs to the end of the file.
        final long outUs = segmentOut() * 1000L;
        new Thread(() -> {
            try {
                export(source, outputPath, inUs, outUs);
                // Posted after every progress post from this thread, so onFinish comes after the
                // last onProgress.
                handler.post(() -> {
                    if (perfListener != null) {
                        perfListener.onFinish();
                    }
                });
            } catch (Exception e) {
                handler.post(() -> reportError(ERROR_EXPORT, 0, e.toString()));
            }
        }, "CameraPreview-export").start();
    }

    /**
     * Copies compressed samples from every source track into the muxer, shifting times so the
     * output starts near zero; release ends the loop at the next sample, and muxer.stop still
     * runs.
     */
    private void export(String source, String outputPath, long inUs, long outUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] outTracks = new int[trackCount];
            // 1 MiB, raised to the largest KEY_MAX_INPUT_SIZE any track declares.
            int bufferSize = 1 << 20;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // All tracks are selected, so one read loop carries them all, told apart by
                // getSampleTrackIndex.
                extractor.selectTrack(i);
                outTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Starts at the sync sample at or before inUs so the copy opens on a key frame.
            extractor.seekTo(inUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long span = Math.max(1L, outUs - inUs);
            while (!released) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                // Ends at end of stream or the first sample past outUs; an empty or reversed
                // window copies to the end.
                if (info.size < 0 || (outUs > inUs && time > outUs)) {
                    break;
                }
                // e.g. inUs 2,000,000 and sample 2,500,000 give 500,000; samples before inUs from
                // the sync seek are clamped to 0.
                info.presentationTimeUs = Math.max(0L, time - inUs);
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(outTracks[extractor.getSampleTrackIndex()], buffer, info);
                // span is at least 1 to avoid dividing by zero; e.g. span 3,000,000 and offset
                // 1,500,000 give 0.5.
                final float progress = Math.min(1f, Math.max(0f, (time - inUs) / (float) span));
                handler.post(() -> {
                    if (perfListener != null) {
                        perfListener.onProgress(progress);
                    }
                });
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * Sets released first so later startPreview calls and a running export stop.
     */
    public void release() {
        released = true;
        handler.removeCallbacks(progressTask);
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (filterGroup != null) {
            filterGroup.destroy();
            filterGroup = null;
        }
    }

    private void pausePlayers() {
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * Only the first cut counts, for both preview and export.
     */
    private CutSegment segment() {
        if (config == null || config.effects == null) {
            return null;
        }
        List<CutSegment> cuts = config.effects.cuts;
        return cuts == null || cuts.isEmpty() ? null : cuts.get(0);
    }

    /** Segment start in ms. */
    private long segmentIn() {
        CutSegment cut = segment();
        return cut == null ? 0L : cut.inPoint;
    }

    /** Segment end in ms; the media's duration when there is no segment. */
    private long segmentOut() {
        CutSegment cut = segment();
        // e.g. in 2000 with out 0 falls back to the full duration.
        if (cut != null && cut.outPoint > cut.inPoint) {
            return cut.outPoint;
        }
        // 0 before the player exists; callers treat out <= in as having no end.
        return videoPlayer != null ? videoPlayer.getDuration() : 0L;
    }

    private MediaClip musicClip() {
        AudioTrack audio = config != null ? config.audio : null;
        // Only the first background clip, and only with a path, plays; otherwise the video plays
        // alone.
        if (audio == null || audio.backgrounds == null || audio.backgrounds.isEmpty()) {
            return null;
        }
        MediaClip clip = audio.backgrounds.get(0);
        return clip != null && clip.path != null ? clip : null;
    }

    private void reportError(int type, int flags, String msg) {
        MDLog.e(tag, "%d %s", type, msg);
        if (errorListener != null) {
            errorListener.onError(type, flags, msg);
        }
    }
}
