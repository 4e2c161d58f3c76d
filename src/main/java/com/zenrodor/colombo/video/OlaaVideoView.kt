/*
 * Plays a video onto a TextureView stacked beneath a cover ImageView, measures how long it was
 * watched and logs a play-end analytics event. startPlay builds a fresh player and TextureView for
 * each url. It passes this view to PlayerStateForwarder, VideoSurfaceListener and
 * PlayerSourceHolder, and registers itself for resolution and size callbacks. stopPlay removes the
 * texture, pauses the player and hands it to a background PlayerPrepareTask. Watch time is
 * playTime plus an open interval starting at startPlayTime, which resume, pause, onPlayState and
 * updatePlayTime open and close; logPlayEnd reports the total under playID.
 */
package com.zenrodor.colombo.video

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.analytics.AnalyticsTracker
import common.thread.BackgroundExecutor
import app.log.ImLogger
import app.player.PlayerEvents
import app.player.PlayerManager
import app.player.VodPlayer
import player.config.CacheRecord
import app.video.cut.PlayerPrepareTask
import app.video.cut.PlayerSourceHolder
import app.video.cut.PlayerStateForwarder
import app.video.cut.ScaleMatrixCalculator
import app.video.cut.Size
import app.video.cut.VideoSurfaceListener
import com.galravan.mdlog.MDLog
import com.crashlytics.android.Crashlytics
import java.net.URI
import java.util.UUID

/**
 * 视频播放控件。
 */
class OlaaVideoView : FrameLayout, PlayerEvents.OnResolutionChangedListener, PlayerEvents.OnSizeChangedListener {
    var coverView: ImageView? = null
    var textureView: TextureView? = null
    var player: VodPlayer? = null
    /**
     * When non-null at the end of startPlay, a new Surface is built from it and given to the
     * player.
     */
    var surfaceTexture: SurfaceTexture? = null
    /**
     * Expected to be one of the SCALE_TYPE constants; any other value leaves the cover's scale
     * type alone and makes onSizeChanged skip the transform.
     */
    private var scaleType: Int = 0
    var stateListener: PlayerEvents.Marker? = null
    /**
     * Last size seen by onSizeChanged; stopPlay zeroes both so the first callback for the next
     * video is not skipped as a duplicate.
     */
    var videoWidth = 0
    var videoHeight = 0
    var mute = false

    //默认循环播放
    private var loopPlay = true
    /**
     * Accumulated milliseconds for the current playID; a startPlayTime of 0 means no interval is
     * open.
     */
    var playTime = 0L
    var startPlayTime = 0L
    var coverVisible = true
    /**
     * A non-empty value with a player present tells startPlay that a previous video still needs
     * its end logged.
     */
    var videoUrl = ""
    /**
     * A new UUID for each startPlay; logPlayEnd does nothing while it is empty.
     */
    var playID = ""
    var surface: Surface? = null

    constructor(context: Context) : super(context) {
        initCoverView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initCoverView()
    }

    /**
     * 获取当前播放位置
     */
    fun getCurrentPosition(): Long {
        // The VodPlayer wraps an inner player; if either one is missing, this returns 0.
        player?.let {
            it.player?.let {
                return it.currentPosition
            }
        }
        return 0L
    }

    /**
     * 获取播放视频总时间
     */
    fun getDuration(): Long {
        player?.let {
            it.player?.let {
                return it.duration
            }
        }
        return 0L
    }

    override fun onDetachedFromWindow() {
        // Stops playback, shows the cover and logs the end before the view leaves the window.
        reportPlayEnd()
        super.onDetachedFromWindow()
    }


    /**
     * 设置是否自动循环播放
     *
     * @param loop true == 循环播放
     */
    fun setLoopPlay(loop: Boolean) {
        // Kept so that players created later by startPlay get the same loop setting.
        loopPlay = loop
        player?.let {
            it.loopOnComplete = loop
        }
    }

    /**
     * 静音模式
     */
    fun setMuteMode(muteMode: Boolean) {
        // Only the current inner player's volume changes; stopPlay resets the flag to false.
        mute = muteMode
        player?.let {
            it.player?.setVolume(if (muteMode) 0f else 1f, if (muteMode) 0f else 1f)
        }
    }

    fun setOnStateChangedListener(listener: PlayerEvents.Marker) {
        // With a player present, the listener replaces the PlayerStateForwarder set by startPlay;
        // otherwise it is only kept in the field.
        player?.let {
            (it as VodPlayer).stateListener = listener
        } ?: run {
            stateListener = listener
        }
    }

    /**
     * {@SCALE_TYPE} 取值参考。
     * 设置视频缩放方式
     *
     * @param scaleType int
     */
    fun setScaleType(scaleType: Int) {
        this.scaleType = scaleType
        // Only the cover changes here; the video transform follows scaleType on the next size
        // callback.
        when (scaleType) {
            SCALE_TYPE_16_9_ADJUST -> {
                coverView?.setScaleType(ImageView.ScaleType.FIT_CENTER)
            }
            SCALE_TYPE_FILLED -> {
                coverView?.setScaleType(ImageView.ScaleType.FIT_XY)
            }
            SCALE_TYPE_CROP -> {
                coverView?.setScaleType(ImageView.ScaleType.CENTER_CROP)
            }
            else -> {

            }
        }

    }

    /**
     * 播放视频
     */
    fun playVideo(videoUrl: String) {
        playWithKey(videoUrl, "")
    }

    /**
     * 播放视频
     */
    fun playWithKey(videoUrl: String, playKey: String) {
        // Always autoplays and passes a single CacheRecord straight through to player.play.
        startPlay(videoUrl, playKey, true, CacheRecord(1, "timeout", 50000000))
    }


    fun reportPlayEnd() {
        // Clearing the url first stops a later startPlay from logging this playID's end a second
        // time.
        videoUrl = ""
        stopPlay(true)
        logPlayEnd()
    }

    private fun logPlayEnd() {
        // Every value is put as a string; play_time is in milliseconds.
        if (playID.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("action", "video.play")
            bundle.putString("play_id", playID)
            bundle.putString("play_time", playTime.toString())
            bundle.putString("play_tag", "end")
            MDLog.e("FirebaseLog", "event:play params: $bundle", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("play", bundle)
        }

    }

    fun resume() {
        player?.setPlayWhenReady(true)
        // The clock restarts only if some time has already been counted; for the first start,
        // onPlayState 5 or 6 opens the interval instead.
        if (playTime > 0L){
            startPlayTime = System.currentTimeMillis()

        }

    }

    fun pause() {
        // Closes the open interval, e.g. startPlayTime 1000 and now 4000 add 3000 ms to playTime.
        if (startPlayTime > 0L){
            playTime +=  (System.currentTimeMillis() - startPlayTime)
            startPlayTime = 0
        }
        player?.setPlayWhenReady(false)

    }

    fun isPlaying(): Boolean {
        player?.let {
            it.player?.let {
                return it.isPlaying
            }
        }
        return false
    }

    fun updatePlayTime() {
        if (startPlayTime > 0L){
            playTime +=  (System.currentTimeMillis() - startPlayTime)
            startPlayTime = 0
        }

    }

    /**
     * 隐藏封面
     */
    fun hideCover() {
        // coverView is always set by initCoverView in both constructors, so the !! holds.
        coverView!!.setVisibility(View.GONE)
        coverVisible = false
    }

    private fun initCoverView() {
        coverView = ImageView(context)
        coverView!!.setScaleType(ImageView.ScaleType.FIT_CENTER)
        coverView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(coverView)
    }

    fun startPlay(url: String, playKey: String, autoPlay: Boolean, vararg extraOptionItem: CacheRecord) {
        Crashlytics.log("OlaaVideoView play videoUrl:$url")
        // Closes the old video's time and logs its end before a new playID replaces it.
        if (player != null && videoUrl.isNotEmpty()) {
            updatePlayTime()
            logPlayEnd()
        }
        playID = UUID.randomUUID().toString()
        playTime = 0L
        videoUrl = url
        Log.e("CosmosPlayer", "VideoPlayItemFragment orUrl $videoUrl")

        // An empty url returns after resetting the ID and counter, leaving the current player
        // untouched.
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        if (player != null) {
            // Passing false keeps the cover's current visibility while the old texture and player
            // are released.
            stopPlay(false)
        }
        textureView = TextureView(context)
        textureView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textureView!!.setSurfaceTextureListener(VideoSurfaceListener(this))
        if (getChildAt(0) != textureView) {
            // Inserted at index 0 so the cover, added first, draws above the video.
            addView(textureView, 0)
        }
        Log.e("CosmosPlayer", "VideoPlayItemFragment playVideo $videoUrl")
        // The cast throws ClassCastException if the manager returns any other type.
        player = PlayerManager.createPlayer() as VodPlayer
        player?.let {
            (it as VodPlayer).stateListener = PlayerStateForwarder(this)
        }

        player!!.let {
            (it as VodPlayer).loopOnComplete = loopPlay
            // This view receives the resolution and size callbacks handled below.
            it.infoListener = this
            it.resultListener = this

        }


        // An empty key is passed to the player as null.
        if (!TextUtils.isEmpty(playKey)) {
            player!!.play(videoUrl, playKey, autoPlay, *extraOptionItem)
        } else {
            player!!.play(videoUrl, null, autoPlay, *extraOptionItem)
        }

        // If a surface texture is already held, the old Surface is released and a new one wrapping
        // it is attached; otherwise no surface is set here.
        if (surfaceTexture != null) {
            surface?.release()
            surface = Surface(surfaceTexture)
            player!!.player?.setSurface(surface)
        }
        // The error listener gets the url this play started with.
        player?.errorListener = PlayerSourceHolder(this, videoUrl)
    }

    /**
     * 停止视频
     */
    private fun stopPlay(showCover: Boolean) {

        videoWidth = 0
        videoHeight = 0
        removeView(textureView)
        if (showCover) {
            coverVisible = true
            coverView!!.setVisibility(View.VISIBLE)
        }
        mute = false
        // The player is paused and handed to a background task; the player field is not cleared
        // here.
        player?.let {
            it.setPlayWhenReady(false)
            BackgroundExecutor.execute(3, PlayerPrepareTask(it))
        }
        // Closes the open interval so that a logPlayEnd right after stopPlay sees the full total.
        updatePlayTime()
        val  message = "stop playTime:${playTime}"

        // Logging failures are caught so that stopping never throws because of the logger.
        try {
            ImLogger.i("CosmosPlayer", "","", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            Log.d("logi:", "" + (e.message ?: e.toString()))

        }
    }

    override fun onSizeChanged(player: PlayerEvents, width: Int, height: Int, sar_num: Int, sar_den: Int) {
        // Repeated sizes are ignored; a 0 size is stored but no transform is applied.
        if (videoWidth == width && videoHeight == height) {
            return
        }
        videoWidth = width
        videoHeight = height
        if (width != 0 && height != 0) {
            val viewSize = Size(this.width, this.height)
            val videoSize = Size(width, height)
            var matrix: Matrix?
            val matrixCalculator = ScaleMatrixCalculator(viewSize, videoSize)
            when (scaleType) {
                SCALE_TYPE_FILLED -> {
                    matrix = matrixCalculator.createScaleMatrix(1f, 1f, SCALE_TYPE_FILLED)
                }
                SCALE_TYPE_16_9_ADJUST -> {
                    val viewSize = matrixCalculator.viewSize
                    // Fit example: a 1080x1920 view and a 1920x1080 video give sx 0.5625 and sy
                    // 1.7778, so min is 0.5625, scaleX is 1 and scaleY is about 0.3164.
                    val sx = (viewSize.width).toFloat() / matrixCalculator.videoSize.width
                    val sy = (viewSize.height).toFloat() / matrixCalculator.videoSize.height

                    //first factor
                    val minScale = Math.min(sx, sy)

                    //second factor
                    val scaleX = minScale / sx
                    val scaleY = minScale / sy

                    matrix = matrixCalculator.createScaleMatrix(scaleX, scaleY, SCALE_TYPE_16_9_ADJUST)
                }
                SCALE_TYPE_CROP -> {
                    val viewSize = matrixCalculator.viewSize
                    // Crop example: with the same sizes, max is 1.7778, scaleX is about 3.1605 and
                    // scaleY is 1, so the width overflows the view.
                    val sx = (viewSize.width).toFloat() / matrixCalculator.videoSize.width
                    val sy = (viewSize.height).toFloat() / matrixCalculator.videoSize.height

                    //first factor
                    val maxScale = Math.max(sx, sy)

                    //second factor
                    val scaleX = maxScale / sx
                    val scaleY = maxScale / sy

                    matrix = matrixCalculator.createScaleMatrix(scaleX, scaleY, SCALE_TYPE_CROP)
                }
                else -> matrix = null
            }
            if (matrix != null) {
                // textureView is set by startPlay before the player can report a size.
                textureView!!.setTransform(matrix)
            }

        }
    }

    override fun onResolutionChanged(player: PlayerEvents, width: Int, height: Int) {
        val  message = "Video width=$width height=$height"
        try {
            ImLogger.d("CosmosPlayer", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            Log.d("logd:", "" + (e.message ?: e.toString()))

        }
    }

    /**
     * 播放状态变更回调方法
     */
    fun onPlayState(playerState: Int) {
        // 1 closes the interval; 5 always restarts it; 6 opens it only when none is open, so the
        // end of buffering does not reset a running clock.
        when (playerState) {
            1 -> {
                Log.e("CosmosPlayer", "setOnStateChangedListener 停止")
                updatePlayTime()
            }
            5 -> {
                Log.e("CosmosPlayer", "setOnStateChangedListener 播放")
                startPlayTime = System.currentTimeMillis()
            }
            6 -> {
                Log.e("CosmosPlayer", "setOnStateChangedListener 缓冲结束")
                if (startPlayTime == 0L){
                    startPlayTime = System.currentTimeMillis()

                }
            }
        }
    }


    /**
     * 检测视频播放 url 是否为网络视频
     *
     * @param videoUrl 播放链接
     * @return true == 网络链接
     */
    fun isHttpUrl(videoUrl: String): Boolean {
        // The scheme check is case-sensitive, and any parse error returns false.
        return if (videoUrl.isEmpty()) {
            false
        } else try {
            val url = URI(videoUrl)
            url.scheme == "https" || url.scheme == "http"
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * These values must match what callers pass to setScaleType; onSizeChanged also passes
         * them on to createScaleMatrix.
         */
        const val SCALE_TYPE_FILLED = 2
        const val SCALE_TYPE_16_9_ADJUST = 4
        const val SCALE_TYPE_CROP = 25
    }
}
