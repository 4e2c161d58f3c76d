// Stand-in for the vendor ijkplayer fork's VOD player (native decoder, absent here). It keeps a
// playback clock on the main looper: prepareAsync reports the size and prepared, start reports the
// first frame (info 3), the position advances with time, and the end reports completion. Duration
// and size come from MediaMetadataRetriever when the source can be read; nothing is decoded or drawn.
package tv.danmaku.ijk.media.momoplayer;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.HashMap;

import tv.danmaku.ijk.media.momoplayer.option.format.AvFormatOption_HttpDetectRangeSupport;

public class IjkVodMediaPlayer implements IMediaPlayer {
    public static final Object sLocalLibLoader = new Object();
    /** Length used when the source's duration cannot be read. */
    public static long defaultDurationMs = 10000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IjkMediaInfo mediaInfo = new IjkMediaInfo();
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnBufferingUpdateListener bufferingListener;
    private OnSeekCompleteListener seekListener;
    private OnVideoSizeChangedListener sizeListener;
    private OnVideoResolutionChangedListener resolutionListener;
    private String dataSource;
    private Surface surface;
    private boolean prepared, playing, rendered;
    private long durationMs, positionMs, startedAt;
    private final Runnable completion = this::complete;

    /**
     * The loader argument is ignored in this stub, which loads no native code; the vendor player
     * loads its native decoder libraries through it.
     */
    public IjkVodMediaPlayer(Object libLoader) {
    }

    /**
     * Options are dropped in this stub, whereas the native player passes them on to its decoder
     * and format layers.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setMediaCodecEnabled(boolean enabled) {
    }

    public void setAvOption(AvFormatOption_HttpDetectRangeSupport option) {
    }

    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { bufferingListener = l; }
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { seekListener = l; }
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { sizeListener = l; }
    public void setOnVideoResolutionChangedListener(OnVideoResolutionChangedListener l) { resolutionListener = l; }

    public void setDataSource(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("empty data source");
        }
        dataSource = path;
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        String source = dataSource;
        new Thread(() -> {
            readMeta(source);
            handler.post(this::onMetaRead);
        }, "ijk-prepare").start();
    }

    private void onMetaRead() {
        if (dataSource == null) {
            return;
        }
        prepared = true;
        IjkMediaMeta meta = mediaInfo.mMeta;
        if (meta.mVideoStream.mWidth > 0 && meta.mVideoStream.mHeight > 0) {
            if (sizeListener != null) sizeListener.onVideoSizeChanged(this, meta.mVideoStream.mWidth, meta.mVideoStream.mHeight, 1, 1);
            if (resolutionListener != null) resolutionListener.onVideoResolutionChanged(this, meta.mVideoStream.mWidth, meta.mVideoStream.mHeight);
        }
        // Buffering is always reported here as 100 percent, and the sample aspect ratio above as a
        // fixed 1:1, where the native player reports measured values.
        if (bufferingListener != null) bufferingListener.onBufferingUpdate(this, 100);
        if (preparedListener != null) preparedListener.onPrepared(this);
    }

    private void readMeta(String dataSource) {
        durationMs = defaultDurationMs;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (dataSource.startsWith("http")) {
                retriever.setDataSource(dataSource, new HashMap<>());
            } else {
                retriever.setDataSource(dataSource);
            }
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String b = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (d != null) durationMs = Long.parseLong(d);
            if (w != null) mediaInfo.mMeta.mVideoStream.mWidth = Integer.parseInt(w);
            if (h != null) mediaInfo.mMeta.mVideoStream.mHeight = Integer.parseInt(h);
            if (b != null) mediaInfo.mMeta.mVideoStream.mBitrate = Long.parseLong(b);
        } catch (RuntimeException e) {
            // Unreadable source: the clock runs for the default length.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (positionMs >= durationMs) {
            positionMs = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, durationMs - positionMs);
        if (!rendered) {
            rendered = true;
            // Info code 3 is ijkplayer's video-rendering-start event; this stub sends it on the
            // first start even though no frame is drawn.
            handler.post(() -> {
                if (infoListener != null) infoListener.onInfo(this, 3, 0);
            });
        }
    }

    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        surface = null;
    }

    public void seekTo(long ms) {
        boolean wasPlaying = playing;
        pause();
        positionMs = Math.max(0, Math.min(ms, durationMs));
        if (wasPlaying) {
            start();
        }
        handler.post(() -> {
            if (seekListener != null) seekListener.onSeekComplete(this);
        });
    }

    private void complete() {
        positionMs = durationMs;
        playing = false;
        if (completionListener != null) completionListener.onCompletion(this);
    }

    /**
     * The surface is only stored in this stub and nothing is drawn into it, unlike the native
     * player, which renders video frames there.
     */
    public void setSurface(Surface surface) { this.surface = surface; }
    /**
     * Volume is ignored here because no audio is produced, whereas the native player scales its
     * audio output.
     */
    public void setVolume(float left, float right) { }
    public boolean isPlaying() { return playing; }
    public long getDuration() { return prepared ? durationMs : 0; }

    public long getCurrentPosition() {
        return playing ? Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - startedAt) : positionMs;
    }

    public IjkMediaInfo getMediaInfo() { return mediaInfo; }
    public pullDetect[] getPullDetectStatus() { return new pullDetect[0]; }

    // Transfer and decoder statistics of the native player: nothing is fetched or decoded here.
    public long getVideoCachedDuration() { return 0; }
    public long getAudioCachedDuration() { return 0; }
    public long getVideoCachedBytes() { return 0; }
    public long getAudioCachedBytes() { return 0; }
    public long getRecvBytes() { return 0; }
    public long getAudioRecvBytes() { return 0; }
    public long getVideoRecvBytes() { return 0; }
    public long getVideoDuration() { return getDuration(); }
    public long getAudioDuration() { return getDuration(); }
    public long getTcpConnectCost() { return 0; }
    public long getFindStreamInfoCost() { return 0; }
    public long getFirstVideoPacketCost() { return 0; }
    public long getFirstVideoFrameCost() { return 0; }
    public long getFirstVideoRenderCost() { return 0; }
    public long getFirstAudioPacketCost() { return 0; }
    public long getFirstAudioFrameCost() { return 0; }
    public long getFirstAudioRenderCost() { return 0; }
    public long getVideoCodecID() { return 0; }
    public long getVideoCodecLevel() { return 0; }
    public long getVideoCodecProfile() { return 0; }
    public long getAudioCodecID() { return 0; }
    public long getVideoMediaCodecCost() { return 0; }
    public long getVideoFFPlayCost() { return 0; }
}
