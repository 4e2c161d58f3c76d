/*
 * Draws a filled wave whose baseline height follows a progress value and animates it through a
 * background task. onMeasure builds the wave points once the view is close to square. setProgress
 * maps progress to a level and starts the task, and onDraw turns the points into a closed shape.
 * start always calls stop first, which cancels by this view's tag and clears animating, and
 * detaching from the window also stops the task.
 */
package com.zenrodor.colombo.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.chat.list.WaveAnimator
import chat.im.batch.BatchProcessor
import common.thread.BackgroundExecutor
import kotlin.math.roundToInt

class WaveView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attributeSet, defStyleAttr) {

    private var width = 0
    private var height = 0
    internal var amplitude = 0F
    internal var shiftX = 0F
    internal var phase = 0F
    private var measured = false
    private var levelPercent = 0
    private var progress = 0
    private var animating = false
    internal val points: MutableList<WavePoint> = ArrayList()
    private var paint: Paint
    private var path: Path
    internal var unitWidth = 400F
    internal var cycleWidth = 200F
    internal val speed = 5F
    internal var updateTask: Runnable? = WaveAnimator(this)

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Color.parseColor("#FF6464")
        path = Path()
        Path()
    }

    /**
     * Progress is clamped to 0..100, and values below 100 are squeezed into 15..94, so 0 gives 15,
     * 50 gives 55 and 100 stays 100. levelPercent is what remains, and amplitude is that share of
     * height measured from the top: with height 200, progress 50 gives level 45 and amplitude 90.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        if (this.progress < 0) {
            this.progress = 0
        }
        if (this.progress > 100) {
            this.progress = 100
        }
        if (this.progress < 100) {
            this.progress = 15 + (this.progress * 0.80F).toInt()
        }
        levelPercent = if (this.progress in 0..100) {
            100 - this.progress
        } else {
            100
        }
        // height stays 0 until onMeasure has set it, so amplitude is 0 here before measurement,
        // and onMeasure recomputes it from levelPercent. Point y values are set only when
        // onMeasure creates the points.
        amplitude = height.toFloat()
        amplitude *= levelPercent
        amplitude /= 100
        if (amplitude < 0) {
            amplitude = 0F
        }
        if (!animating) {
            start()
        }
    }

    fun start() {
        stop()
        val task = updateTask
        if (task != null) {
            animating = true
            BackgroundExecutor.execute(task)
        }
    }

    fun stop() {
        BackgroundExecutor.cancel(taskTag)
        animating = false
    }

    /**
     * The tag includes hashCode, so each view cancels only the task under its own tag.
     */
    internal val taskTag: String
        get() = BatchProcessor::class.java.simpleName + hashCode()

    // Moves the wave back to its start offset and lays the points out again a quarter cycle apart.
    internal fun resetPoints() {
        shiftX = -cycleWidth
        for (i in 0 until points.size) {
            points[i].updateX(i * cycleWidth / 4 - cycleWidth)
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    /**
     * The points must already have been filled by onMeasure. Each pair after the first point adds
     * a quadratic curve with i+1 as control and i+2 as end, so 13 points give six curves ending at
     * point 12. The path then drops to the bottom edge and runs back along it to shiftX to close
     * the fill.
     */
    override fun onDraw(canvas: Canvas) {
        path.reset()
        var i = 0
        path.moveTo(points[0].x, points[0].y)
        while (i < points.size - 2) {
            path.quadTo(points[i + 1].x, points[i + 1].y, points[i + 2].x, points[i + 2].y)
            i += 2
        }
        path.lineTo(points[i].x, height.toFloat())
        path.lineTo(shiftX, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Setup runs only once. Until a pass gives a width at least equal to the height and less
        // than 40 pixels wider, width and height are read again on every pass and no points exist.
        if (!measured) {
            height = measuredHeight
            width = measuredWidth
            if (width - height < 40 && width >= height) {
                measured = true
                amplitude = height.toFloat()
                amplitude *= levelPercent
                amplitude /= 100
                if (amplitude < 0) {
                    amplitude = 0F
                }
                unitWidth = width / 20F
                cycleWidth = width.toFloat()
                shiftX = -cycleWidth
                // Because cycleWidth equals width, the ratio is 1, and 1.5 rounds to 2. That makes
                // 13 points spaced a quarter width apart, from -width to 2*width.
                val count = (width / cycleWidth + 0.5).roundToInt() * 4 + 1 + 4
                for (i in 0 until count) {
                    // Crest, middle and trough alternate every quarter cycle.
                    points.add(WavePoint(i * cycleWidth / 4 - cycleWidth, when (i % 4) {
                        0 -> amplitude
                        1 -> amplitude + unitWidth
                        2 -> amplitude
                        3 -> amplitude - unitWidth
                        else -> 0F
                    }))
                }
            }
        }
    }

    class WavePoint(var x: Float, var y: Float) {
        fun updateX(x: Float) {
            this.x = x
        }
    }
}
