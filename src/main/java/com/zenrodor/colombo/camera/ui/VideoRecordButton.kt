/*
 * Draws a round record button in one of two looks chosen by state: a circle when idle, and when
 * recording a ring, a progress arc and a rounded-square core. setState(1) starts a Timer that,
 * every tickInterval milliseconds, hands a RecordProgressTask wrapping the tick task to
 * BackgroundExecutor, and animates the ring and the core into view. setState(0) goes through
 * pauseRecording, which stops the timer, adds elapsed to the pause list and passes it to the
 * activity's progress view. undoLastPause walks that list back one step, and detaching from the
 * window cancels the timer and clears all progress.
 */
package com.zenrodor.colombo.camera.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import common.thread.BackgroundExecutor
import app.graphql.StyleableIds
import app.video.callback.RecordButtonCallback
import app.video.widget.RecordProgressTask
import c.A.N
import com.zenrodor.colombo.camera.view.VideoRecordActivity
import sg.olaa.chat.R
import java.util.Timer
import java.util.TimerTask

/**
 * 录像按钮
 */
class VideoRecordButton : View {
    /**
     * Every constructor builds the paints at once, which is why onDraw can force-unwrap them.
     */
    constructor(context: Context) : super(context) {
        initPaints(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaints(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initPaints(attributeSet)
    }

    /**
     * 0 is idle state, 1 is recording state
     */
    private var state = 0

    /**
     * 空闲图案画笔，是一个圆
     */
    private var pausePaint: Paint? = null

    /**
     * 录制状态下外层光环画笔，是一个圆
     */
    private var recordRingPaint: Paint? = null

    /**
     * 录制伴随的进度条画笔，是一个弧形
     */
    private var progressPaint: Paint? = null

    /**
     * 录制状态下中间暂停按钮内芯画笔，是一个圆角矩形
     */
    private var fillPaint: Paint? = null

    /**
     * milliSeconds
     */
    var elapsed = 0

    /**
     * 计时器
     */
    private var timer: Timer? = null

    /**
     * 计时器结束时的回调
     */
    var onTimerCallback: OnTimerCallback? = null

    /**
     * 录制状态下中间暂停按钮内芯圆角大小
     */
    private var cornerRadius = N.a(2f).toFloat()

    /**
     * 圆的半径
     */
    private var circleRadius = N.a(32f).toFloat()

    private val outerRadius = N.a(40f)

    /**
     * 笔的粗细
     */
    private var strokeWidth = N.a(3f).toFloat()

    /**
     * 录制状态下中间暂停按钮内芯大小
     */
    var sideLength = N.a(16f).toFloat()

    /**
     * 最长的视频时长
     */
    var maxDuration = 15000

    /**
     * 暂停点时间
     */
    private val pausePoints: MutableList<Int> = ArrayList()

    /**
     * 计时器跳动间隔（毫秒）
     */
    var tickInterval = 50

    // for Animation
    var playCircleProgress = 1f
    set(value) {
        field = value
        // Every write redraws, including each frame of an ObjectAnimator; the sideLength animation
        // depends on this, since sideLength has no setter of its own that redraws.
        invalidate()
    }

    /**
     * The getter returns this property's own field. So onDraw in state 0 scales by
     * pauseCircleProgress, and setting this property stores its field and redraws.
     */
    var pauseCircleProgress = 1f
    get() = field
    set(value) {
        field = value
        invalidate()
    }

    /**
     * 计数器
     */
    inner class ProgressTickTask : TimerTask() {
        /**
         * Lets the RecordProgressTask built in run reach the outer button through the task it is
         * given.
         */
        val recordButton: VideoRecordButton get() = this@VideoRecordButton

        override fun run() {
            // run executes on the Timer's own thread and only queues a new RecordProgressTask on
            // BackgroundExecutor for each tick, doing no drawing itself.
            BackgroundExecutor.execute(
                RecordProgressTask(this)
            )
        }
    }

    /**
     * Drops the newest pause point and rewinds elapsed to the one before it, or to 0 if none is
     * left. With points [3000, 7000] the list becomes [3000] and 3000 is returned. With an empty
     * list it returns 0 and leaves elapsed unchanged.
     */
    fun undoLastPause(): Int {
        if (pausePoints.size == 0) {
            return 0
        }
        pausePoints.removeAt(pausePoints.size - 1)
        elapsed = if (pausePoints.size == 0) {
            0
        } else {
            pausePoints[pausePoints.size - 1]
        }
        invalidate()
        return elapsed
    }

    /**
     * 初始化画笔
     */
    private fun initPaints(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                StyleableIds.NearbyPeopleLoadingCircleView
            )
            typedArray.recycle()
        }

        pausePaint = Paint()
        pausePaint!!.color = N.a(R.color.white)
        pausePaint!!.style = Paint.Style.STROKE
        pausePaint!!.strokeWidth = strokeWidth
        pausePaint!!.isAntiAlias = true
        recordRingPaint = Paint()
        recordRingPaint!!.color = N.a(R.color.white_40)
        recordRingPaint!!.style = Paint.Style.STROKE
        recordRingPaint!!.strokeWidth = strokeWidth
        recordRingPaint!!.isAntiAlias = true
        progressPaint = Paint()
        progressPaint!!.color = N.a(R.color.record_video_progress)
        progressPaint!!.style = Paint.Style.STROKE
        progressPaint!!.strokeWidth = strokeWidth
        progressPaint!!.isAntiAlias = true
        fillPaint = Paint()
        fillPaint!!.color = N.a(R.color.record_video_progress)
        fillPaint!!.style = Paint.Style.FILL
        fillPaint!!.isAntiAlias = true
    }

    /**
     * Stops the ticks and resets progress, so a view that is attached again starts from zero.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        pausePoints.clear()
        elapsed = 0
    }

    /**
     * 根据状态绘制不同的图案
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only 0 and 1 draw anything; any other state value leaves the view blank.
        if (state == 0) {
            canvas?.drawCircle(
                width / 2f,
                height / 2f,
                circleRadius * pauseCircleProgress,
                pausePaint!!
            )
        } else if (state == 1) {
            // 绘制荧光圈
            canvas?.drawCircle(
                width / 2f,
                height / 2f,
                circleRadius * playCircleProgress,
                recordRingPaint!!
            )
            // 绘制进度条
            val arcRect = RectF(
                width/2 - circleRadius*playCircleProgress,
                height/2 - circleRadius*playCircleProgress,
                width/2 + circleRadius*playCircleProgress,
                height/2 + circleRadius*playCircleProgress
            )
            // The arc starts at -90 degrees, the top of the ring, and sweeps clockwise in
            // proportion to elapsed. With elapsed 7500 and maxDuration 15000 it sweeps 180
            // degrees, half the ring. elapsed is converted to Float first so the division does not
            // truncate to 0.
            canvas?.drawArc(
                arcRect, -90f,
                elapsed.toFloat() / maxDuration * 360, false, progressPaint!!
            )
            // 绘制暂停的内芯
            val fillRectF = RectF(
                (width - sideLength)/2,  // left
                (height - sideLength)/2, // top
                (width + sideLength)/2,  // right
                (height + sideLength)/2  // bottom
            )
            canvas?.drawRoundRect(fillRectF, cornerRadius, cornerRadius, fillPaint!!)
        }
    }

    /**
     * 设置录制按钮的状态
     */
    fun setState(state: Int) {
        this.state = state
        // A cancelled Timer cannot schedule again, so each entry into recording creates a new one,
        // and a delay of 0 makes the first tick run at once.
        if (this.state == 1) {
            // 新建计时器
            timer = Timer()
            // 开始计时，第一个参数是Task任务，第二个参数是多少毫秒后开始任务，第三个参数是每次任务执行的间隔
            timer?.schedule(ProgressTickTask(), 0, tickInterval.toLong())

            // ObjectAnimator finds the property setter by its name, so this grows the ring from 1
            // to 1.25 times circleRadius over 300 ms.
            ObjectAnimator.ofFloat(this, "playCircleProgress", 1f, 1.25f).apply {
                duration = 300
            }.start()
            // Grows the core from 0 to its starting size. The frames are redrawn by the
            // playCircleProgress animation, which runs over the same 300 ms.
            ObjectAnimator.ofFloat(this, "sideLength", 0f, N.a(16f).toFloat()).apply {
                duration = 300
            }.start()
        } else if (this.state == 0) {
            // Stops the timer and records the pause before the idle circle starts animating.
            pauseRecording()
            // Shrinks the idle circle from 1.25 back to 1 times circleRadius, mirroring the ring's
            // growth when recording starts.
            ObjectAnimator.ofFloat(this, "pauseCircleProgress", 1.25f, 1f).apply {
                duration = 300
            }.start()
        }
        invalidate()
    }

    /**
     * 停止录制
     */
    fun pauseRecording() {
        timer?.cancel()
        // Each pause adds one entry, and undoLastPause later removes entries in reverse order.
        pausePoints.add(elapsed)

        val callback = onTimerCallback
        if (callback != null) {
            // onTimerCallback must be a RecordButtonCallback, or this cast throws; the pause time
            // is passed on so the progress bar can mark it.
            VideoRecordActivity.getProgressView((callback as RecordButtonCallback).activity)
                ?.setProgressPause(elapsed)
        }
    }

    interface OnTimerCallback {
    }
}
