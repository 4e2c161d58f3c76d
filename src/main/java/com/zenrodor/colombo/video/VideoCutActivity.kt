/*
 * Shows a trim screen for one video: the clip plays on a SurfaceView above a horizontal thumbnail
 * strip, and the user picks a time window by scrolling the strip and dragging two handles.
 * onCreate reads the path from the launch intent, fills a Video through MediaUtils, builds the
 * thumbnail nodes and registers a PreloadTask whose completion fills the strip and removes the
 * loading cover. Strip scroll and handle padding are combined into a lower and upper time passed
 * to the range listener. CutActions writes a chosen window into the editor config and returns the
 * Video as the result. The player and surface are released in onStop and rebuilt in onResume, so
 * code touching mediaPlayer must expect null in between.
 */
package com.zenrodor.colombo.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.glcore.util.JsonUtil
import com.talvetra.moment.mediautils.VideoDataRetrieverBySoft
import kotlinx.android.synthetic.main.activity_cut_video.*
import app.recycler.items.FeedAdapter
import app.ui2.BaseActivity
import common.util.DisplayUtils
import app.video.cut.ConsumeTouchListener
import app.video.cut.CutPlaybackListener
import app.video.cut.CutSurfaceCallback
import app.video.cut.ExportClickListener
import app.video.cut.FrameBitmapLoader
import app.video.cut.ItemPaddingProvider
import app.video.cut.RangeChangeFunction
import app.video.cut.RangeValidFunction
import app.video.cut.TimeRangeUpdater
import app.video.cut.VideoFrameAdapter
import image.loader.model.VideoFrameLoader
import media.project.model.CutSegment
import media.project.model.EffectConfig
import app.media.util.MediaUtils
import lib.video.async.task.TaskManager
import video.editor.MaskConfig as VideoEditor
import video.editor.VideoEditorManager
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import sg.olaa.chat.R

class VideoCutActivity : BaseActivity() {
    companion object {
        /**
         * The launch key and the result key differ. start() stores the path under the literal
         * "videopath_key", which onCreate reads, while the result extra uses videoPathKey, which
         * returns this value.
         */
        var pickerVideoKey = "key_picker_video"
        val videoPathKey: String
            get() = pickerVideoKey
        /**
         * Both sizes are converted once from dp to pixels. edgePadding is the fixed margin outside
         * each handle and handleWidth is one handle's width; both enter the cell-width and
         * hit-zone arithmetic.
         */
        var edgePadding = MediaUtils.dpToPx(30f)
        var handleWidth = MediaUtils.dpToPx(8.5f)

        /**
         * Launches the screen for a result. A missing or empty path makes onCreate finish at once.
         */
        fun start(activity: FragmentActivity, videoPath: String, requestCode: Int) {
            val intent = Intent(activity, VideoCutActivity::class.java)
            intent.putExtra("videopath_key", videoPath)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as the activity overload, but the result is delivered to the fragment.
         */
        fun start(fragment: Fragment, videoPath: String, requestCode: Int) {
            val intent = Intent(fragment.activity,
                    VideoCutActivity::class.java)
            intent.putExtra("videopath_key", videoPath)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun startForResult(activity: FragmentActivity, videoPath: String, requestCode: Int) = start(activity, videoPath, requestCode)
        fun getResultKey() = videoPathKey
        fun getVideoResultKey() = videoPathKey
        /**
         * These accessors let code outside the class read and replace the activity's private
         * player, surface, ready flag, frame nodes and listeners.
         */
        fun getVideo(activity: VideoCutActivity) = activity.video
        fun getRetriever(activity: VideoCutActivity) = activity.retriever
        fun getFrameNodes(activity: VideoCutActivity) = activity.frameNodes
        fun getMediaPlayer(activity: VideoCutActivity) = activity.mediaPlayer
        fun setMediaPlayer(activity: VideoCutActivity, player: VideoEditor?) { activity.mediaPlayer = player }
        fun getSurfaceView(activity: VideoCutActivity) = activity.surfaceView
        fun isReady(activity: VideoCutActivity) = activity.isReady
        fun setReady(activity: VideoCutActivity, ready: Boolean) { activity.isReady = ready }
        fun getScrollListener(activity: VideoCutActivity) = activity.scrollListener
        fun getCutActions(activity: VideoCutActivity) = activity.cutActions
    }

    inner class PreloadTask(vararg ids: Int?) : TaskManager.Task<Int, Void, Boolean>(*ids) {
        /** The cut screen this task preloads for. */
        val activity: VideoCutActivity get() = this@VideoCutActivity

        /** The strip gets one frame cell per node; the loading cover goes once they are in. */
        override fun onPostExecute(result: Boolean?) {
            frameAdapter.updateModels(frameNodes.map { VideoFrameAdapter(frameWidth.toInt(), it.dstHeight, ItemPaddingProvider(this)) })
            video_progress_container.visibility = View.GONE
        }
    }

    private var surfaceView: SurfaceView? = null
    private var frameWidth = 0f
    private var video = Video()
    /**
     * The field starts with a player, so the first onResume skips its rebuild. onStop sets it to
     * null and onResume recreates it, and every cast below throws if it is null at that moment.
     */
    private var mediaPlayer: VideoEditor? = VideoEditorManager()

    private val surfaceCallback = CutSurfaceCallback(this)
    private val retriever = VideoDataRetrieverBySoft()
    private val frameNodes = ArrayList<VideoDataRetrieverBySoft.Node>()

    /**
     * A new SurfaceView is built each time because onStop removes the old one. It needs a non-null
     * mediaPlayer, since it hands the video path to prepareInput. The view is sized to the screen
     * width times video.sortOrder divided by video.index.
     */
    private fun setupSurface() {
        surfaceView = SurfaceView(this)
        videoLayout.addView(surfaceView)
        surfaceView!!.holder.addCallback(surfaceCallback)
        (mediaPlayer as VideoEditorManager).prepareInput(video.videoId, null, 0, 0, 100, 0)
        var screenWidth = MediaUtils.getScreenWidth()
        val height = (screenWidth * video.sortOrder) / video.index
        surfaceView!!.layoutParams = LinearLayout.LayoutParams(screenWidth, height)
    }

    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_cut_video)
        val drawable: Drawable? = toolbarView.navigationIcon
        drawable?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // The root is padded by the status bar height because the layout flags let content draw
        // under the bar.
        cut_video_root_rl.setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0)
        val path = intent.getStringExtra("videopath_key")
        if (path.isNullOrEmpty()) {
            finish()
            return
        }
        video.videoId = path
        // retrieveVideoInfo fills the Video from its path. fileSize is used below as the video's
        // duration, and node pts are that value times 1000.
        MediaUtils.retrieveVideoInfo(video)
        (mediaPlayer as VideoEditorManager).recorder.setPlayListener(CutPlaybackListener(this))
        setupSurface()
        video_frames_rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        video_frames_rv.adapter = frameAdapter
        retriever.init(video.videoId)
        // The first ten thumbnails span the whole video, or 15 s at most
        val updateInterval = min((1f * video.fileSize) / 9, (1f * 15000) / 9)
        // Ten cells exactly fill the space between the two handles, the same span the touch
        // listener keeps as frameSpace.
        frameWidth = (MediaUtils.getScreenWidth() - edgePadding * 2 - handleWidth * 2) / 10f
        var count = 0f
        // Nodes fall at 0, interval, 2·interval and so on up to fileSize; fileSize 9000 gives ten
        // nodes, 0 to 9000. A zero or negative interval would never advance, so the break leaves a
        // single node at 0.
        while (count.toInt() <= video.fileSize) {
            frameNodes.add(VideoDataRetrieverBySoft.Node((count * 1000).toLong(), 0, frameWidth.toInt(), video_frames_rv.layoutParams.height))
            count += updateInterval
            if (updateInterval <= 0f) break
        }
        // More than ten nodes means the strip scrolls, so an extra node is appended at the exact
        // end. With ten or fewer, the last node is moved to the end instead, so the last cell
        // shows the final frame whatever the accumulated sum reached.
        if (frameNodes.size > 10) {
            frameNodes.add(VideoDataRetrieverBySoft.Node((video.fileSize * 1000).toLong(), 0, frameWidth.toInt(), video_frames_rv.layoutParams.height))
        } else {
            frameNodes[frameNodes.size - 1].pts = (video.fileSize * 1000).toLong()
        }
        Log.e("VideoCutActivity", "total size: ${frameNodes.size} $frameWidth")
        // The task is registered under this activity's hashCode, the same key onDestroy
        // unregisters.
        val preloadTask = PreloadTask(1)
        TaskManager.register(hashCode(), preloadTask)
        // VideoFrameLoader.transformer is static state that points at this activity until
        // onDestroy clears it.
        VideoFrameLoader.transformer = FrameBitmapLoader(this)
        scrollListener.rangeListener = TimeRangeUpdater(this)
        // While the cover is shown it swallows touches, so the strip and handles can't be used
        // before the frames load.
        video_progress_container.setOnTouchListener(ConsumeTouchListener)
        // -0x1 is 0xFFFFFFFF, opaque white.
        video_progress_bar.indeterminateDrawable.setColorFilter(-0x1, PorterDuff.Mode.SRC_IN)
        video_progress_container.visibility = View.VISIBLE
        cut_next_btn.setOnClickListener(ExportClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        TaskManager.unregister(hashCode())
        VideoFrameLoader.transformer = null
    }

    override fun onResume() {
        super.onResume()
        // mediaPlayer is null only after onStop. The player, its play listener and a fresh surface
        // are then rebuilt in the same order as in onCreate.
        if (mediaPlayer == null) {
            isReady = true
            mediaPlayer = VideoEditorManager()
            (mediaPlayer as VideoEditorManager).recorder.setPlayListener(CutPlaybackListener(this))
            setupSurface()
        }
    }

    override fun onStop() {
        super.onStop()
        // Releasing the player and dropping the surface here is why onResume and CutActions check
        // for null.
        if (mediaPlayer != null) {
            (mediaPlayer as VideoEditorManager).release()
            mediaPlayer = null
        }
        videoLayout.removeView(surfaceView)
        surfaceView = null
    }

    private val frameAdapter = FeedAdapter()
    private var isReady = true

    override fun updateStatusBar() {
        DisplayUtils.setTranslucentStatus(window)
    }

    private val scrollListener = FrameScrollListener()
    private val cutActions = CutActions()

    /**
     * Turns strip scrolling into primaryOffset and combines it with the other offsets into the
     * range reported to rangeListener.
     */
    inner class FrameScrollListener : RecyclerView.OnScrollListener() {
        var touchListener = FrameTouchListener()
        var rangeListener: ((a: Long, b: Long) -> Unit)? = null
        var durationLimit = 3000
        // attach needs at least ten frame nodes, because frameNodes[9] is the tenth cell's time,
        // the window's right edge when nothing has scrolled; that time seeds lastStartOffset and
        // lastTime. adjustPadding(0, 0) runs under the default RangeValidFunction, before
        // RangeChangeFunction replaces it.
        fun attach() {
            val lastTime = Ref.LongRef()
            lastTime.element = frameNodes[9].pts / 1000
            lastStartOffset = lastTime.element
            notifyRange()
            video_frames_rv.addOnScrollListener(this)
            touchListener.adjustPadding(0, 0)
            cut_frame_container.setOnTouchListener(touchListener)
            // The play indicator starts just inside the left handle.
            video_play_indicator.translationX = handleWidth.toFloat()
            touchListener.clampListener = RangeChangeFunction(this, lastTime)
        }

        var primaryOffset = 0L
        var startOffset = 0L
        var secondStartOffset = 0L
        var lastStartOffset = 0L
        var secondEndOffset = 0L
        var scrollX = 0

        // Returns [lower, upper]. Index 0 is startOffset plus primaryOffset plus
        // secondStartOffset, and index 1 is lastStartOffset plus primaryOffset minus
        // secondEndOffset, so the locals named start and end hold the upper and the lower bound.
        fun computeRange(): Array<Long> {
            var start = (lastStartOffset + primaryOffset) - secondEndOffset
            var end = (startOffset + primaryOffset) + secondStartOffset
            val duration = video.fileSize.toLong()
            // Past the video's end: shift the range back, keeping its length
            if (start > duration) {
                end = duration - (start - end)
                start = duration
            }
            return arrayOf(end, start)
        }

        fun notifyRange() {
            // With no listener set, nothing is computed or logged.
            if (rangeListener == null) return
            val result = computeRange()
            Log.e("VideoCutActivity", "total size: ${video.fileSize}" +
                    " primaryOffsetTime: $primaryOffset" +
                    " secondStartOffset: $secondStartOffset" +
                    " secondEndOffset: $secondEndOffset" +
                    " result start ${result[0]}" +
                    " result end ${result[1]}")
            rangeListener?.invoke(result[0], result[1])
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // primaryOffset is recomputed only when scrolling stops, not on each onScrolled.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                video_frames_rv?.let {
                    // scrollLength is the strip's width in pixels, and bound is its largest
                    // scroll, the strip minus ten visible cells. The clamped scroll fraction then
                    // scales fileSize. Example: 20 cells of 100 px give 2000 and 1000, and scrollX
                    // 500 gives 500/2000 × 30000 = 7500.
                    val scrollLength = frameNodes.size * frameNodes[0].dstWidth
                    val bound = scrollLength - frameNodes[0].dstWidth * 10
                    primaryOffset = (min(scrollX, bound) * 1.0 / scrollLength * (video.fileSize.toDouble())).toLong()
                    Log.e("VideoCutActivity", "$scrollLength   $scrollX")
                }
                notifyRange()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // No absolute offset is read here, so scrollX is the running sum of dx.
            scrollX += dx
        }
    }

    /**
     * Applies a chosen window to the player and returns the finished result.
     */
    inner class CutActions {
        val activity get() = this@VideoCutActivity
        /**
         * Replaces any earlier cuts with one segment. The config is rebuilt after the cuts are
         * set, and the volume values are copied in before it is serialized and sent to the
         * recorder, so the new cuts and volumes go out together. With no player (after onStop)
         * nothing is applied.
         */
        fun saveSegment(inPoint: Long, outPoint: Long) {
            val segment = CutSegment()
            segment.label = video.videoId
            segment.inPoint = inPoint
            segment.outPoint = outPoint
            val segmentList = mutableListOf<CutSegment>()
            segmentList.add(segment)
            if (mediaPlayer != null) {
                val effects = (mediaPlayer as VideoEditorManager).input
                if (effects.style == null) {
                    effects.style = EffectConfig()
                }
                effects.style.cuts = segmentList
                effects.style.timeRangeScales = null
                (mediaPlayer as VideoEditorManager).config = (mediaPlayer as VideoEditorManager).buildConfig()
                var audio = (mediaPlayer as VideoEditorManager).config.audio
                if (audio != null) {
                    // videoVolume goes to sourceClip.ratio, and musicVolume goes to the first
                    // background's speed.
                    audio.sourceClip?.ratio = (mediaPlayer as VideoEditorManager).videoVolume
                    if (!audio.backgrounds.isNullOrEmpty()) {
                        audio.backgrounds[0].speed = (mediaPlayer as VideoEditorManager).musicVolume
                    }
                }
                (mediaPlayer as VideoEditorManager).recorder.setVideoVolume((mediaPlayer as VideoEditorManager).videoVolume)
                (mediaPlayer as VideoEditorManager).recorder.setMusicVolume((mediaPlayer as VideoEditorManager).musicVolume)
                val jsonEditConfig = JsonUtil.instance.toJson((mediaPlayer as VideoEditorManager).config)
                (mediaPlayer as VideoEditorManager).recorder.updateEditConfig(jsonEditConfig, 0, true)
            }
        }

        /**
         * Refreshes the Video from its path before returning it under videoPathKey with RESULT_OK.
         */
        fun finishWithResult() {
            MediaUtils.retrieveVideoInfo(video)
            val intent = Intent()
            intent.putExtra(videoPathKey, video)
            this@VideoCutActivity.setResult(Activity.RESULT_OK, intent)
            this@VideoCutActivity.finish()
        }
    }

    /**
     * Drives the two handles by changing cut_frame_container's padding. Padding beyond edgePadding
     * is how far each handle has moved inward.
     */
    inner class FrameTouchListener : View.OnTouchListener {
        var leftDragging = false
        var lastX = 0
        /**
         * This equals ten frameWidth cells, the full span between the handles at rest.
         */
        var frameSpace = MediaUtils.getScreenWidth() - edgePadding * 2 - handleWidth * 2
        /**
         * Called with the span, the left inset, the right inset, and whether the last event was
         * ACTION_UP. Returning false rejects the change and leaves the padding as it was.
         */
        var clampListener: (a: Int, b: Int, c: Int, d: Boolean) -> Boolean = RangeValidFunction
        private var lastEvent: MotionEvent? = null

        /**
         * Deltas are added to the current padding, which is floored at edgePadding. Example:
         * edgePadding 90, left padding 100 and delta -20 give 90 and a left inset of 0. space_left
         * and space_right are set to the same widths as the padding.
         */
        fun adjustPadding(deltaPaddingLeft: Int, deltaPaddingRight: Int) {
            val paddingLeft = max(edgePadding, cut_frame_container.paddingLeft + deltaPaddingLeft)
            val paddingRight = max(edgePadding, cut_frame_container.paddingRight + deltaPaddingRight)
            val validPaddingLeft = paddingLeft - edgePadding
            val validPaddingRight = paddingRight - edgePadding

            if (!clampListener(frameSpace, validPaddingLeft, validPaddingRight, lastEvent?.action == MotionEvent.ACTION_UP)) return

            cut_frame_container.setPadding(paddingLeft, 0, paddingRight, 0)
            space_left.run {
                val left = layoutParams
                left.width = paddingLeft
                layoutParams = left
            }
            space_right.run {
                val left = layoutParams
                left.width = paddingRight
                layoutParams = left
            }
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // lastEvent is stored first so that adjustPadding can tell a final ACTION_UP from a
            // move.
            lastEvent = event
            when (event?.action) {
                // A drag only starts on the left or the right handle
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x.toInt()
                    // Each hit zone is two handle widths wide, measured from the inner edge of the
                    // padding. Returning true claims the gesture so MOVE and UP follow; a touch
                    // elsewhere returns false, and the rest of that gesture is not delivered.
                    if (v!!.paddingLeft <= lastX && lastX <= v.paddingLeft + handleWidth * 2) {
                        leftDragging = true
                        return true
                    } else if (v.measuredWidth - v.paddingRight >= lastX && lastX >= v.measuredWidth - v.paddingRight - handleWidth * 2) {
                        leftDragging = false
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    // delta is measured from the previous event, not from DOWN, because lastX is
                    // updated after each step.
                    val delta = (event!!.x - lastX).toInt()
                    if (leftDragging) {
                        adjustPadding(delta, 0)
                    } else {
                        // The right padding grows when the finger moves left, hence the negated
                        // delta.
                        adjustPadding(0, -delta)
                    }
                    lastX = event.x.toInt()
                }
            }
            return false
        }
    }
}
