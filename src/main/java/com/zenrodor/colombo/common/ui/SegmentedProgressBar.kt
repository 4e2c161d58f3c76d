/*
 * Draws one bar split into equal segments with gaps, and fills each segment by where it stands
 * against currentSegment. startSegment resets a ProgressTimer, points it at this bar through
 * SegmentedProgressBarTarget and posts the first ProgressTick on the timer's handler. The
 * companion functions read and write the private progress fields from outside the instance.
 * setCompletedSegments, reset and detaching from the window each reset the timer, so a running
 * fill stops when the view leaves the screen.
 */
package com.zenrodor.colombo.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.photo.ProgressTick
import app.photo.ProgressTimer
import app.photo.SegmentedProgressBarTarget
import common.util.DisplayUtils

/**
 * A row of segments, one per photo: segments before the current one are full, the current one
 * fills as its ProgressTimer ticks, the rest stay empty.
 */
class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var segmentCount = 1
    private var currentSegment = 0
    /** Progress of the current segment, 0..segmentMax. */
    private var segmentProgress = 0
    private val segmentMax = 100
    private val gap = DisplayUtils.dpToPx(4f).toFloat()
    private val barHeight = DisplayUtils.dpToPx(3f)
    private val timer = ProgressTimer()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#66FFFFFF") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setSegmentCount(count: Int) {
        // Counts below 1 become 1, so onDraw never divides by zero.
        segmentCount = if (count < 1) 1 else count
        invalidate()
    }

    /** Shows the first count segments full, with no segment running. */
    fun setCompletedSegments(count: Int) {
        timer.reset()
        // With count equal to segmentCount every segment draws full; otherwise the segment at
        // index count shows empty because segmentProgress is 0.
        currentSegment = count
        segmentProgress = 0
        invalidate()
    }

    /** Fills the segment at index over duration ms; the segments before it show full. */
    fun startSegment(index: Int, duration: Long) {
        // Stops any run still going before the new segment's state is set.
        timer.reset()
        currentSegment = index
        segmentProgress = 0
        timer.listener = SegmentedProgressBarTarget(this)
        // If the delay were 50 ms, a 3000 ms duration would give 60 ticks; any duration shorter
        // than one delay still gets 1 tick.
        timer.maxTicks = (duration / timer.delay).toInt().coerceAtLeast(1)
        timer.state = ProgressTimer.TimerState.RUNNING
        timer.handler.post(ProgressTick(timer))
        invalidate()
    }

    fun reset() {
        timer.reset()
        currentSegment = 0
        segmentProgress = 0
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width takes whatever the parent offers, while height wraps to barHeight unless the
        // parent fixes it.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(barHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Gaps sit only between segments. Width 300 with 3 segments and a 4 px gap gives (300 - 8)
        // / 3 ≈ 97.3 px per segment.
        val segmentWidth = (width - gap * (segmentCount - 1)) / segmentCount
        val h = height.toFloat()
        for (i in 0 until segmentCount) {
            val left = i * (segmentWidth + gap)
            canvas.drawRect(left, 0f, left + segmentWidth, h, trackPaint)
            val fill = when {
                i < currentSegment -> 1f
                // Progress 40 of segmentMax 100 fills 40% of the current segment's width, starting
                // from its left edge.
                i == currentSegment -> segmentProgress.toFloat() / segmentMax
                else -> 0f
            }
            if (fill > 0f) {
                canvas.drawRect(left, 0f, left + segmentWidth * fill, h, progressPaint)
            }
        }
    }

    override fun onDetachedFromWindow() {
        timer.reset()
        super.onDetachedFromWindow()
    }

    companion object {
        fun getSegmentMax(bar: SegmentedProgressBar): Int = bar.segmentMax

        fun setSegmentProgress(bar: SegmentedProgressBar, progress: Int) {
            bar.segmentProgress = progress
        }

        fun getCurrentSegment(bar: SegmentedProgressBar): Int = bar.currentSegment

        fun setCurrentSegment(bar: SegmentedProgressBar, segment: Int) {
            bar.currentSegment = segment
        }
    }
}
