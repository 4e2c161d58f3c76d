/*
 * Draws a thin horizontal progress bar for a recording of up to maxDuration milliseconds. It shows
 * a rounded background, a fill sized by currentTime and a mark for each pause point, and while the
 * time is under cursorThreshold it also shows a cursor with the label at that threshold. Callers
 * push values in through setCurrentTime and setProgressPause, and undoLastPause removes the newest
 * pause and rewinds currentTime to the pause before it. Times past maxDuration are ignored, and
 * detaching clears pauses and time.
 */
package com.zenrodor.colombo.camera.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.graphql.StyleableIds
import c.A.N
import sg.olaa.chat.R

class VideoRecordProgressView : View {
    constructor(context: Context) : super(context) {
        initPaints(null)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaints(attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initPaints(attributeSet)
    }

    private var bgPaint: Paint? = null

    private var progressPaint: Paint? = null

    private var pausePaint: Paint? = null

    private var textPaint: Paint? = null

    private var backgroundRect: RectF? = null

    private var progressRect: RectF? = null

    private var cursorRect: RectF? = null

    /**
     * 进度条圆角大小
     */
    private var cornerRadius = N.a(2f).toFloat()

    private var barHeight = N.a(4f)

    private var cursorWidth = N.a(3f)

    private var textSize = N.a(10f).toFloat()

    private var label = "3s"

    private var cursorThreshold = 3000f

    /**
     * 最长的视频时长
     */
    private var maxDuration = 15000f

    private val pausePoints: MutableList<Int> = mutableListOf()

    /**
     * milliSeconds
     */
    private var currentTime = 0

    private var cursorX = 0f

    fun setCurrentTime(time: Int) {
        // A time equal to maxDuration is still accepted, so the fill can reach the full width.
        if (time > maxDuration) {
            return
        }
        currentTime = time
        invalidate()
    }

    /**
     * 记录暂停点
     */
    fun setProgressPause(time: Int) {
        // There is no invalidate here, so the mark only appears on the next redraw, such as the
        // one after the next setCurrentTime.
        if (time > maxDuration) {
            return
        }
        pausePoints.add(time)
    }

    private fun initPaints(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                StyleableIds.NearbyPeopleLoadingCircleView
            )
            typedArray.recycle()
        }

        bgPaint = Paint()
        bgPaint!!.color = N.a(R.color.white_50)
        bgPaint!!.style = Paint.Style.FILL
        bgPaint!!.isAntiAlias = true

        progressPaint = Paint()
        progressPaint!!.color = N.a(R.color.record_video_progress)
        progressPaint!!.style = Paint.Style.FILL
        progressPaint!!.isAntiAlias = true

        pausePaint = Paint()
        pausePaint!!.color = N.a(R.color.white)
        pausePaint!!.style = Paint.Style.FILL
        pausePaint!!.isAntiAlias = true

        textPaint = Paint()
        textPaint!!.color = N.a(R.color.white)
        textPaint!!.style = Paint.Style.FILL
        textPaint!!.isAntiAlias = true
        textPaint!!.textSize = textSize
    }

    /**
     * Resets pauses and time so the bar is empty if the view is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pausePoints.clear()
        currentTime = 0
    }

    /**
     * 绘制进度条、游标与暂停点
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景
        backgroundRect = RectF(
            0f,
            0f,
            width.toFloat(),
            barHeight.toFloat()
        )
        canvas?.drawRoundRect(backgroundRect!!, cornerRadius, cornerRadius, bgPaint!!)

        // 绘制游标
        if (currentTime < cursorThreshold) {
            // The cursor sits at the fixed fraction cursorThreshold/maxDuration of the width:
            // 3000/15000 puts it at 0.2, which is 100 px on a 500 px bar. It is only drawn before
            // the fill reaches that point.
            cursorX = (cursorThreshold / maxDuration) * width.toFloat()
            cursorRect = RectF(
                cursorX,
                0f,
                cursorWidth + cursorX,
                barHeight.toFloat()
            )
            canvas?.drawRoundRect(cursorRect!!, cornerRadius, cornerRadius, pausePaint!!)
        }

        // 绘制进度
        progressRect = RectF(
            0f,
            0f,
            (currentTime.toFloat() / maxDuration.toFloat()) * width.toFloat(),
            barHeight.toFloat()
        )
        // The fill width is currentTime/maxDuration of the view; 6000 ms on a 500 px bar gives 200
        // px. It is drawn after the cursor, but the cursor disappears once currentTime reaches the
        // threshold, so the fill never covers it.
        canvas?.drawRoundRect(progressRect!!, cornerRadius, cornerRadius, progressPaint!!)

        // 绘制暂停点
        pausePoints.forEachIndexed { _, e ->
            val pause = (e.toFloat() / maxDuration) * width
            // Each pause mark is cursorWidth wide and starts at its time's share of the width. The
            // marks are drawn after the fill so they stay visible on top of it.
            val pauseRect = RectF(
                pause,
                0f,
                pause + cursorWidth,
                barHeight.toFloat()
            )
            canvas?.drawRoundRect(pauseRect, cornerRadius, cornerRadius, pausePaint!!)
        }

        // 绘制 标签
        if (currentTime < cursorThreshold) {
            // The label is placed from the cursorX computed in the cursor block above under the
            // same condition, so that block must run first.
            canvas?.drawText(label, cursorX - N.a(5f), N.a(15f).toFloat(), textPaint!!)
        }
    }

    /**
     * Applies the same rewind rule as the record button's undoLastPause but returns nothing; on an
     * empty list it does nothing.
     */
    fun undoLastPause() {
        if (pausePoints.size == 0) {
            return
        }
        pausePoints.removeAt(pausePoints.size - 1)
        currentTime = if (pausePoints.size == 0) {
            0
        } else {
            pausePoints[pausePoints.size - 1]
        }
        invalidate()
    }
}
