/*
 * Drives one IjkVodMediaPlayer for video-on-demand playback and turns its callbacks into a numeric
 * state and JSON quality reports. play builds and configures the native player on first use, sends
 * http(s) URLs through MediaPreloader.switchPlayUrl, then prepares asynchronously, and onPrepared
 * starts or pauses according to playWhenReady. onInfo, onCompletion and onPrepared update state
 * and pass it to stateListener through notifyStateChanged. Buffering and first-frame events gather
 * figures with collectStats and log them. release tears the player down and must run off the main
 * thread; after it, the next play builds a fresh player.
 */
package app.player;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.galravan.mdlog.MDLog;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrodor.colombo.video.OlaaVideoView;
import com.dorviria.proxy.ProxyPreload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import sg.olaa.chat.R;

import tv.danmaku.ijk.media.momoplayer.IMediaPlayer;
import tv.danmaku.ijk.media.momoplayer.IjkMediaMeta;
import tv.danmaku.ijk.media.momoplayer.IjkVodMediaPlayer;
import tv.danmaku.ijk.media.momoplayer.option.format.AvFormatOption_HttpDetectRangeSupport;
import tv.danmaku.ijk.media.momoplayer.pullDetect;

import app.preload.stats.PlayerStats;
import app.preload.stats.StatReportTask;
import player.config.CacheRecord;
import app.util.LogHelper;
import app.context.AppContextHolder;
import base.util.ToastUtils;
import app.video.api.MMLogger;
import core.framework.util.NetworkUtil;
import app.media.util.CacheFiles;
import common.thread.BackgroundExecutor;
import app.toast.ToastShower;
import app.analytics.AnalyticsTracker;
import app.video.cut.PlayerSourceHolder;
import app.video.cut.PlayerStateForwarder;

public final class VodPlayer implements PlayerEvents, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListenerWithInfo, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {
    /**
     * Created lazily by play and reused by later play calls until release sets it back to null,
     * which is why every callback checks it for null.
     */
    public IjkVodMediaPlayer player;
    /**
     * Holds the URL as passed to play, not the switched one, so error and stat reports name the
     * requested address.
     */
    public Uri uri;
    /**
     * Reset by every play and set by the first-frame info event; it goes into the error report as
     * is_first_video_rendered.
     */
    public boolean firstFrameRendered = false;
    /**
     * Recorded only when the player is built, so a later play with a different useMediaCodec
     * leaves both the player and this flag unchanged.
     */
    public boolean mediaCodecEnabled;
    /**
     * Buffering reports are skipped while this is true, and the buffering-end event always clears
     * it.
     */
    public boolean seeking;
    /**
     * Stamped at buffering start; buffering end subtracts it, so a start at 1000 ms and an end at
     * 1450 ms give a buffering_duration of 450.
     */
    public long bufferingStartTime = System.currentTimeMillis();
    public boolean playWhenReady = true;
    /**
     * When true, onCompletion seeks to 0 and starts again, so playback loops.
     */
    public boolean loopOnComplete = true;
    /**
     * Unlike firstFrameRendered, play does not reset this, so once any video has rendered,
     * buffering is reported from the start of later plays too.
     */
    public boolean renderedOnce = false;
    /**
     * Set to 2 on prepare, 3 at buffering start, 4 at buffering end, 5 on first frame and 6 on
     * completion. While it stays 1, collectStats returns zeros and setPlayWhenReady does not touch
     * the player.
     */
    public int state = 1;
    /**
     * Filled from the sid query parameter of the switched URL and may become null when that
     * parameter is absent; reports then write an empty string.
     */
    public String sessionId = "";
    /**
     * Keyed by URI path; collectStats reads an entry once and removes it, which makes it the
     * source of the cache-hit flag.
     */
    public Map<String, Integer> cacheMap = new ConcurrentHashMap<>();
    /**
     * Must be a PlayerStateForwarder, because notifyStateChanged casts it to that type.
     */
    public Marker stateListener;
    public OnSizeChangedListener infoListener;
    public OnResolutionChangedListener resultListener;
    /**
     * Despite its type, onError casts this to PlayerSourceHolder, so only such holders may be set
     * here.
     */
    public Startable errorListener;

    /**
     * Starts playback of url. The player is set up once, and for http(s) URLs the address is
     * swapped through the preloader, keyed by cacheKey. The source is then prepared
     * asynchronously, so the outcome arrives later through onPrepared, onInfo or onError rather
     * than as a return value.
     */
    public final void play(String url, String cacheKey, boolean useMediaCodec, CacheRecord... options) {
        this.firstFrameRendered = false;
        if (this.player == null) {
            // Everything in this block runs only when no player exists, so options, codec choice
            // and listeners set here apply to every later play until release.
            this.player = new IjkVodMediaPlayer(IjkVodMediaPlayer.sLocalLibLoader);
            this.player.setOption(4, "overlay-format", 844318047);
            this.player.setOption(1, "timeout", 20000000);
            this.player.setOption(4, "framedrop", 12);
            this.player.setOption(1, "http-detect-range-support", 0);
            // The user agent is set only when PlayerManager.fallbackUrl is non-empty; otherwise
            // the player keeps its default.
            if (!TextUtils.isEmpty(PlayerManager.fallbackUrl)) {
                this.player.setOption(1, "user_agent", PlayerManager.fallbackUrl);
            }
            this.player.setOption(2, "skip_loop_filter", 0);
            this.player.setOption(4, "ignore-duration-first-video", 1);
            this.player.setOption(4, "opensles", 0);
            // Inside this guard the flag is already 1, so enable_cache_duration is always written
            // as 1 here.
            if (PlayerManager.playerConfig.cacheDurationEnabled == 1) {
                this.player.setOption(4, "enable_cache_duration", PlayerManager.playerConfig.cacheDurationEnabled == 1 ? 1 : 0);
                this.player.setOption(4, "max_cache_duration_inms", 3000L);
                this.player.setOption(4, "min_watch_time_in_ms", 3100L);
            }
            // Caller-supplied records are applied after the built-in options, and null entries are
            // skipped.
            if (options != null) {
                int length = options.length;
                int index = 0;
                while (index < length) {
                    CacheRecord cacheRecord = options[index];
                    if (cacheRecord != null) {
                        this.player.setOption(cacheRecord.code, cacheRecord.name, cacheRecord.timestamp);
                    }
                    index++;
                }
            }
            this.player.setMediaCodecEnabled(useMediaCodec);
            this.mediaCodecEnabled = useMediaCodec;
            this.player.setAvOption(AvFormatOption_HttpDetectRangeSupport.Disable);
            // This instance receives error, prepared, completion and info events itself; size,
            // resolution, buffering and seek events go through small adapter objects that hold a
            // reference back to it.
            this.player.setOnErrorListener(this);
            this.player.setOnPreparedListener(this);
            this.player.setOnCompletionListener(this);
            this.player.setOnInfoListener(this);
            this.player.setOnVideoSizeChangedListener(new VideoSizeAdapter(this));
            this.player.setOnVideoResolutionChangedListener(new VideoResolutionAdapter(this));
            this.player.setOnBufferingUpdateListener(new BufferingAdapter(this));
            this.player.setOnSeekCompleteListener(new SeekCompleteAdapter(this));
        }
        // Any throwable from parsing, URL switching or prepare is logged. Such a failure
        // reaches no listener and leaves state unchanged.
        try {
            this.uri = Uri.parse(url);
            PlayerStats.reportVodInit(this.uri);
            // Only http and https URLs are switched and cache-checked; any other scheme goes to
            // the player unchanged.
            if ("https".equalsIgnoreCase(this.uri.getScheme()) || "http".equalsIgnoreCase(this.uri.getScheme())) {
                // An empty key falls back to the URI path, so a URL whose path is /v/a.mp4 is
                // keyed as /v/a.mp4 whatever its query string holds.
                if (TextUtils.isEmpty(cacheKey)) {
                    cacheKey = this.uri.getPath();
                }
                PlayerManager.getCache();
                // When switching yields null, sessionId keeps its value from the previous play.
                url = MediaPreloader.switchPlayUrl(url, cacheKey);
                if (url != null) {
                    Uri playUri = Uri.parse(url);
                    if (playUri != null) {
                        this.sessionId = playUri.getQueryParameter("sid");
                    } else {
                        this.sessionId = "";
                    }
                    MDLog.d("CosmosPlayer", "Player SessionID=".concat(String.valueOf(this.sessionId)), null);
                }
                Uri uri = this.uri;
                // The cache check runs on background pool 2 with the original URI, not the
                // switched address.
                BackgroundExecutor.execute(2, new CacheCheckTask(this, uri));
            }
            // The player gets the switched URL, while this.uri keeps the original for reporting.
            this.player.setDataSource(url);
            this.player.prepareAsync();
        } catch (Throwable e) {
            Log.e("CosmosPlayer", "play failed for url: " + url, e);
        }
    }

    public final void release() {
        // Releasing the native player is not allowed on the main thread.
        if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
            // A failing stop is ignored so that release is still attempted; failures of release
            // itself are only logged.
            if (this.player != null) {
                try {
                    this.player.stop();
                } catch (IllegalStateException ignored) {
                }
                try {
                    this.player.release();
                } catch (Exception e) {
                    MDLog.printErrStackTrace("CosmosPlayer", e);
                }
                // Clearing the field makes the next play build and configure a new player.
                this.player = null;
            }
        } else {
            throw new RuntimeException("ICosPlayer.release not in the main thread call ！！！！！！");
        }
    }

    @Override
    public final boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        // This overload handles nothing; error handling lives in the overload that also receives a
        // message.
        return false;
    }

    @Override
    public final void onCompletion(IMediaPlayer mediaPlayer) {
        // State 6 is published before the loop restart, so the listener sees completion even when
        // playback starts over at once.
        this.state = 6;
        notifyStateChanged();
        if (this.player != null && this.loopOnComplete) {
            this.player.seekTo(0);
            this.player.start();
        }
    }

    @Override
    public final boolean onError(IMediaPlayer mediaPlayer, int what, int extra, String message) {
        // The user-facing part (analytics, crash log, toast) runs only when an error holder is
        // attached.
        if (this.errorListener != null) {
            PlayerSourceHolder holder = (PlayerSourceHolder) this.errorListener;
            if (holder.videoView.isHttpUrl(holder.source)) {
                String playID = holder.videoView.getPlayID();
                // A missing play ID throws through the Kotlin intrinsic, which stops the rest of
                // this handler.
                if (playID == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playID");
                    throw null;
                }
                Bundle bundle = LogHelper.bundleOf("action", "video.play", "play_tag", "fail");
                LogHelper.appendAndLog(LogHelper.putAndStartBuilder(bundle, "play_id", playID, "event:", "play"),
                        " params: ", bundle, "FirebaseLog", null);
                FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("play", bundle);
                }
            }
            Log.e("CosmosPlayer", LogHelper.builderOf("setOnErrorListener code:", what, ",i2", extra, ",s:").append(message).toString());
            Crashlytics.logException(new Exception(LogHelper.builderOf("OlaaVideoView play error code:", what, ",i2", extra, ",s:")
                    .append(message).toString()));
            ToastUtils.show(AppContextHolder.context.getString(R.string.error_generic), 0, false);
        }
        // When PlayerManager.enabled is false, a toast also shows the raw error code appended to a
        // fixed message.
        if (!PlayerManager.enabled) {
            ToastShower.showToast("视频播放出错了".concat(String.valueOf(what)));
        }
        Uri uri = this.uri;
        // Read before building the report, so it reflects whether a frame had rendered when the
        // error arrived.
        boolean rendered = this.firstFrameRendered;
        if (uri != null) {
            try {
                if (PlayerStats.enabled) {
                    JSONObject report = new JSONObject();
                    report.put("player_log_type", "vodPullError");
                    String url = uri.toString();
                    report.put("url", url);
                    // Takes the text after the last dot: a URL ending in a.mp4 gives mp4, one
                    // ending in a.mp4?x=1 gives mp4?x=1, and a URL without any dot is returned
                    // whole, since lastIndexOf gives -1.
                    report.put("videoType", url.substring(url.lastIndexOf(".") + 1));
                    report.put("cdn_domain", uri.getHost());
                    report.put("network_type", NetworkUtil.getNetworkType());
                    report.put("error_code", what);
                    report.put("extra_code", extra);
                    report.put("error_info", message);
                    report.put("is_first_video_rendered", rendered);
                    report.put("perfStatType", 9);
                    // Unlike buffering and first-frame reports, error reports are written even
                    // when reportEnabled is off; they are only marked with isStatistics 0.
                    if (!PlayerStats.reportEnabled) {
                        report.put("isStatistics", 0);
                    }
                    PlayerStats.appendGeoInfo(report);
                    MDLog.d("CosmosPlayer", report.toString(), null);
                    MMLogger.writeLog(report.toString());
                }
            } catch (Exception e) {
                MDLog.printErrStackTrace("CosmosPlayer", e);
            }
        }
        return true;
    }

    @Override
    public final boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
        MDLog.e("CosmosPlayer", "what ".concat(String.valueOf(what)), null);
        // Buffering start: state 3 is always published, but a report is built only outside a seek
        // and after some video has rendered, so the initial load does not count as a stall.
        if (701 == what) {
            this.bufferingStartTime = System.currentTimeMillis();
            this.state = 3;
            if (!this.seeking && this.renderedOnce) {
                Uri uri = this.uri;
                String sessionId = this.sessionId;
                // Passing null skips the cache-map lookup, so the map entry stays for the
                // first-frame report and slot 7 repeats the value already stored in the media
                // meta.
                long[] stats = collectStats(null);
                IjkVodMediaPlayer vodPlayer = this.player;
                boolean isSeeking = this.seeking;
                if (PlayerStats.enabled && PlayerStats.reportEnabled && PlayerStats.isHttpUrl(uri)) {
                    JSONObject report = new JSONObject();
                    // The report is logged only if every put succeeded; one failing getter drops
                    // the whole report instead of writing a partial one.
                    boolean built = true;
                    try {
                        report.put("player_log_type", "vodBufferStart");
                        String url = uri.toString();
                        report.put("url", url);
                        report.put("videoType", url.substring(url.lastIndexOf(".") + 1));
                        report.put("cdn_domain", uri.getHost());
                        if (vodPlayer != null) {
                            report.put("video_cache_duration", vodPlayer.getVideoCachedDuration());
                            report.put("audio_cache_duration", vodPlayer.getAudioCachedDuration());
                            report.put("video_cache_bytes", vodPlayer.getVideoCachedBytes());
                            report.put("audio_cache_bytes", vodPlayer.getAudioCachedBytes());
                            report.put("total_recv_bytes", vodPlayer.getRecvBytes());
                            report.put("audio_recv_bytes", vodPlayer.getAudioRecvBytes());
                            report.put("video_recv_bytes", vodPlayer.getVideoRecvBytes());
                            report.put("video_duration", vodPlayer.getVideoDuration());
                            report.put("audio_duration", vodPlayer.getAudioDuration());
                        }
                        report.put("audio_bitrate", stats[0]);
                        report.put("video_bitrate", stats[1]);
                        report.put("width", stats[2]);
                        report.put("height", stats[3]);
                        report.put("file_size", stats[4]);
                        report.put("is_cache_hit", stats[7]);
                        if (sessionId != null) {
                            report.put("session_id", sessionId);
                        } else {
                            report.put("session_id", "");
                        }
                        report.put("network_type", NetworkUtil.getNetworkType());
                        report.put("is_seeking", isSeeking);
                        report.put("perfStatType", 9);
                        PlayerStats.appendGeoInfo(report);
                        MDLog.d("CosmosPlayer", report.toString(), null);
                    } catch (Exception e) {
                        MDLog.printErrStackTrace("CosmosPlayer", e);
                        built = false;
                    }
                    if (built) {
                        // Buffering reports are written on the calling thread, whereas the
                        // first-frame report is handed to a background task.
                        MMLogger.writeLog(report.toString());
                    }
                }
            }
            notifyStateChanged();
        } else if (702 == what) {
            // Buffering end publishes state 4 and reports under the same seek and first-render
            // conditions as buffering start.
            this.state = 4;
            if (!this.seeking && this.renderedOnce) {
                Uri uri = this.uri;
                String sessionId = this.sessionId;
                long[] stats = collectStats(null);
                IjkVodMediaPlayer vodPlayer = this.player;
                boolean isSeeking = this.seeking;
                long bufferingStart = this.bufferingStartTime;
                if (PlayerStats.enabled && PlayerStats.reportEnabled && PlayerStats.isHttpUrl(uri)) {
                    JSONObject report = new JSONObject();
                    boolean built = true;
                    try {
                        report.put("player_log_type", "vodBufferStop");
                        String url = uri.toString();
                        report.put("url", url);
                        report.put("videoType", url.substring(url.lastIndexOf(".") + 1));
                        report.put("cdn_domain", uri.getHost());
                        if (vodPlayer != null) {
                            report.put("video_cache_duration", vodPlayer.getVideoCachedDuration());
                            report.put("audio_cache_duration", vodPlayer.getAudioCachedDuration());
                            report.put("video_cache_bytes", vodPlayer.getVideoCachedBytes());
                            report.put("audio_cache_bytes", vodPlayer.getAudioCachedBytes());
                            report.put("total_recv_bytes", vodPlayer.getRecvBytes());
                            report.put("audio_recv_bytes", vodPlayer.getAudioRecvBytes());
                            report.put("video_recv_bytes", vodPlayer.getVideoRecvBytes());
                            report.put("video_duration", vodPlayer.getVideoDuration());
                            report.put("audio_duration", vodPlayer.getAudioDuration());
                            // The duration is added only when a player exists, measured from the
                            // stamp taken at the matching buffering start.
                            report.put("buffering_duration", System.currentTimeMillis() - bufferingStart);
                        }
                        report.put("audio_bitrate", stats[0]);
                        report.put("video_bitrate", stats[1]);
                        report.put("width", stats[2]);
                        report.put("height", stats[3]);
                        report.put("file_size", stats[4]);
                        report.put("is_cache_hit", stats[7]);
                        if (sessionId != null) {
                            report.put("session_id", sessionId);
                        } else {
                            report.put("session_id", "");
                        }
                        report.put("network_type", NetworkUtil.getNetworkType());
                        report.put("is_seeking", isSeeking);
                        report.put("perfStatType", 9);
                        PlayerStats.appendGeoInfo(report);
                        MDLog.d("CosmosPlayer", report.toString(), null);
                    } catch (Exception e) {
                        MDLog.printErrStackTrace("CosmosPlayer", e);
                        built = false;
                    }
                    if (built) {
                        MMLogger.writeLog(report.toString());
                    }
                }
            }
            // Cleared after the report is built and whether or not one was built, so the next
            // buffering event is treated as an ordinary stall.
            this.seeking = false;
            notifyStateChanged();
        } else if (3 == what) {
            // First frame: both render flags go up and state becomes 5. collectStats gets the URI
            // here, so the cache-map entry for this path is consumed and its value becomes
            // is_cache_hit.
            this.firstFrameRendered = true;
            this.renderedOnce = true;
            this.state = 5;
            long[] stats = collectStats(this.uri);
            Uri uri = this.uri;
            String sessionId = this.sessionId;
            IjkVodMediaPlayer vodPlayer = this.player;
            if (PlayerStats.enabled && PlayerStats.reportEnabled && PlayerStats.isHttpUrl(uri)) {
                JSONObject report = new JSONObject();
                boolean built = true;
                try {
                    report.put("player_log_type", "vodPullStart");
                    String url = uri.toString();
                    report.put("url", url);
                    report.put("videoType", url.substring(url.lastIndexOf(".") + 1));
                    report.put("cdn_domain", uri.getHost());
                    if (vodPlayer != null) {
                        report.put("tcp_connect_cost_long", vodPlayer.getTcpConnectCost());
                        report.put("find_stream_info_cost", vodPlayer.getFindStreamInfoCost());
                        report.put("first_video_packet_cost", vodPlayer.getFirstVideoPacketCost());
                        report.put("first_video_frame_cost", vodPlayer.getFirstVideoFrameCost());
                        report.put("first_video_render_cost", vodPlayer.getFirstVideoRenderCost());
                        report.put("first_audio_packet_cost", vodPlayer.getFirstAudioPacketCost());
                        report.put("first_audio_frame_cost", vodPlayer.getFirstAudioFrameCost());
                        report.put("first_audio_render_cost", vodPlayer.getFirstAudioRenderCost());
                        report.put("total_recv_bytes", vodPlayer.getRecvBytes());
                        // The CDN address is asked from the proxy by URI path, matching how play
                        // keys the cache.
                        report.put("cdn_ip", ProxyPreload.getInstance().getCNDIPAddress(uri.getPath(), 0));
                        report.put("audio_recv_bytes", vodPlayer.getAudioRecvBytes());
                        report.put("video_recv_bytes", vodPlayer.getVideoRecvBytes());
                        report.put("video_duration", vodPlayer.getVideoDuration());
                        report.put("audio_duration", vodPlayer.getAudioDuration());
                        report.put("video_codec_id", vodPlayer.getVideoCodecID());
                        report.put("video_codec_name", vodPlayer.getMediaInfo().mVideoDecoder);
                        report.put("video_codec_level", vodPlayer.getVideoCodecLevel());
                        report.put("video_codec_profile", vodPlayer.getVideoCodecProfile());
                        report.put("audio_codec_id", vodPlayer.getAudioCodecID());
                        report.put("audio_codec_name", vodPlayer.getMediaInfo().mAudioDecoder);
                        report.put("use_proxy", "1");
                        // In this report the collected stats are written only when a player
                        // exists, unlike the buffering reports.
                        report.put("audio_bitrate", stats[0]);
                        report.put("video_bitrate", stats[1]);
                        report.put("width", stats[2]);
                        report.put("height", stats[3]);
                        report.put("file_size", stats[4]);
                        report.put("is_cache_hit", stats[7]);
                        report.put("video_media_codec_cost", vodPlayer.getVideoMediaCodecCost());
                        report.put("video_ffplay_codec_cost", vodPlayer.getVideoFFPlayCost());
                    }
                    if (sessionId != null) {
                        report.put("session_id", sessionId);
                    } else {
                        report.put("session_id", "");
                    }
                    report.put("network_type", NetworkUtil.getNetworkType());
                    report.put("perfStatType", 9);
                    PlayerStats.appendGeoInfo(report);
                } catch (Exception e) {
                    MDLog.printErrStackTrace("CosmosPlayer", e);
                    built = false;
                }
                if (built) {
                    // The report is passed with its URI to a StatReportTask on background pool 1
                    // instead of being written here.
                    BackgroundExecutor.execute(1, new StatReportTask(uri, report));
                }
            }
            notifyStateChanged();
        }
        // Every info event, handled or not, returns false.
        return false;
    }

    @Override
    public final void onPrepared(IMediaPlayer mediaPlayer) {
        // State 2 is published before start or pause, so listeners learn of preparation before
        // playback begins.
        this.state = 2;
        notifyStateChanged();
        if (this.player != null) {
            if (this.playWhenReady) {
                this.player.start();
            } else {
                this.player.pause();
            }
        }
    }

    // Slots: 0 audio bitrate, 1 video bitrate, 2 width, 3 height, 4 file size,
    // 5-6 pull detect times, 7 cache hit, 8 media codec enabled, 9-10 fixed flags.
    public final long[] collectStats(Uri uri) {
        // Unfilled slots stay 0, and the whole array stays zero while state is 1 or there is no
        // player.
        long[] stats = new long[11];
        if (!(this.state == 1 || this.player == null)) {
            // Each group sits in its own try, so a missing audio stream leaves slot 0 at 0 while
            // the video figures are still filled.
            try {
                stats[0] = this.player.getMediaInfo().mMeta.mAudioStream.mBitrate;
            } catch (Exception ignored) {
            }
            try {
                IjkMediaMeta meta = this.player.getMediaInfo().mMeta;
                stats[1] = meta.mVideoStream.mBitrate;
                stats[2] = meta.mVideoStream.mWidth;
                stats[3] = meta.mVideoStream.mHeight;
                stats[4] = meta.getInt("datasize");
                // The cache value is 1-or-0 style data taken from cacheMap only when the file
                // exists on disk and the map still holds the path; otherwise 0 is used.
                if (uri != null) {
                    long cached;
                    if (CacheFiles.exists(uri.getPath()) && this.cacheMap.containsKey(uri.getPath())) {
                        cached = this.cacheMap.get(uri.getPath()).longValue();
                        // Removing the entry means only the first call with a URI sees the stored
                        // value; a later call for the same path gets 0.
                        this.cacheMap.remove(uri.getPath());
                        MDLog.d("CosmosPlayer", String.format("isCacheExist:%d, path:%s, Map size:%d", new Object[]{Long.valueOf(cached), this.uri.getPath(), Integer.valueOf(this.cacheMap.size())}), null);
                    } else {
                        MDLog.d("CosmosPlayer", String.format("path:%s is not exit, cacheMap size:%d", new Object[]{this.uri.getPath(), Integer.valueOf(this.cacheMap.size())}), null);
                        cached = 0;
                    }
                    // Storing the result on the meta lets later calls without a URI read the same
                    // value through slot 7.
                    meta.isCached = (int) cached;
                }
                stats[7] = meta.isCached;
                stats[8] = this.mediaCodecEnabled ? 1 : 0;
                stats[9] = 0;
                stats[10] = 1;
            } catch (Exception ignored) {
            }
            try {
                pullDetect[] pullDetectStatus = this.player.getPullDetectStatus();
                if (pullDetectStatus != null && pullDetectStatus.length > 0) {
                    stats[5] = pullDetectStatus[0].timestamp;
                    // Slot 6 is an absolute time: a timestamp of 1000 with firstPacketTime 250
                    // gives 1250. Only the first detect entry is used.
                    stats[6] = pullDetectStatus[0].firstPacketTime + pullDetectStatus[0].timestamp;
                }
            } catch (Exception e) {
                MDLog.printErrStackTrace("CosmosPlayer", e);
            }
        }
        return stats;
    }

    /**
     * Always stores the flag for onPrepared; it is applied to the player at once only after state
     * has left 1 and a player exists, and an IllegalStateException from start or pause is ignored.
     */
    public final void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (this.state != 1 && this.player != null) {
            try {
                if (playWhenReady) {
                    this.player.start();
                } else {
                    this.player.pause();
                }
            } catch (IllegalStateException ignored) {
            }
        }
    }

    // Forwards the current player state to the registered listener.
    public final void notifyStateChanged() {
        // With no listener set, state changes are simply dropped.
        if (this.stateListener != null) {
            ((PlayerStateForwarder) this.stateListener).onStateChanged(this.state);
        }
    }
}
