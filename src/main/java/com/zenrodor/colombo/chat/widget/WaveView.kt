/*
 * Draws expanding, fading concentric circles behind the record button. addCircle appends circles,
 * at most one per speed milliseconds. onDraw then grows each circle from initialRadius to
 * maxRadius over duration milliseconds and removes it once it expires. While any circle remains,
 * onDraw schedules another redraw every 10 ms. start and stop toggle running; only start runs
 * createCircle, and stop clears every circle.
 */
package com.zenrodor.colombo.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.record.WaveRefreshTask

class WaveView : View {

    var initialRadius = 0

    /**
     * Derived from the view size unless setMaxRadius has fixed it.
     */
    private var maxRadius = 0f
    var maxRadiusFixed = false
    var running = false
    var lastCircleTime = 0.toLong()
    /**
     * Lifetime of each circle in milliseconds.
     */
    var duration = 2000
    /**
     * Minimum gap in milliseconds between two circles; addCircle ignores calls that come sooner.
     */
    var speed = 300
    var maxRadiusRate = 0.85f
    private val circles = ArrayList<WaveCircle>()
    var interpolator: Interpolator = LinearInterpolator()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var createCircle: Runnable = WaveRefreshTask(this)

    private inner class WaveCircle {

        var createdAt: Long = System.currentTimeMillis()

        fun currentRadius(): Float {
            // Elapsed fraction of the lifetime. At 1 000 ms of 2 000 it is 0.5, which with a
            // linear interpolator gives a radius halfway between initial and maximum.
            val percent = (System.currentTimeMillis() - createdAt) * 1.0f / duration
            return initialRadius + (maxRadius - initialRadius) * interpolator.getInterpolation(percent)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val iterator = circles.iterator()

        while (iterator.hasNext()) {
            val circle = iterator.next()
            val radius = circle.currentRadius()
            if (System.currentTimeMillis() - circle.createdAt < duration) {
                // Fade the circle out as it grows towards the maximum radius
                paint.alpha = (255 - interpolator.getInterpolation((circle.currentRadius() - initialRadius) / (maxRadius - initialRadius)) * 255).toInt()
                canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, paint)
            } else {
                iterator.remove()
            }
        }

        // Redrawing continues only while circles remain, so the loop ends by itself once stop or
        // expiry empties the list.
        if (circles.size > 0) {
            postInvalidateDelayed(10)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!maxRadiusFixed) {
            // Example: a 200×120 view gives 120 × 0.85 / 2 = 51 px.
            maxRadius = (Math.min(w, h) * maxRadiusRate) / 2
        }
    }

    fun setColor(color: Int) {
        paint.color = color
    }


    fun setMaxRadius(value: Float) {
        maxRadius = value
        maxRadiusFixed = true
    }

    fun setStyle(style: Paint.Style) {
        paint.style = style
    }

    /**
     * lastCircleTime is updated only when a circle is actually added.
     */
    fun addCircle() {
        val now = System.currentTimeMillis()
        if (now - lastCircleTime < speed) {
            return
        }

        circles.add(WaveCircle())

        invalidate()

        lastCircleTime = now
    }

    fun start() {
        // The running guard makes repeated start calls run createCircle only once.
        if (!running) {
            running = true
            createCircle.run()
        }
    }

    fun stop() {
        running = false
        circles.clear()
        invalidate()
    }
}
