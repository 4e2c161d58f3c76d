/*
 * Draws one loading ring: a thin outline circle centred in the view, with a filled dot sitting on
 * top of that circle, so rotating the view makes the dot orbit. Size, colour, stroke width and a
 * scale factor come from styled attributes, and every constructor builds both paints before any
 * drawing happens.
 */
package com.zenrodor.colombo.nearby.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import common.util.DisplayUtils
import app.graphql.StyleableIds
import sg.olaa.chat.R

class NearbyPeopleLoadingCircleView : View {

    var radius = DisplayUtils.dpToPx(10f).toFloat()
    var color = DisplayUtils.getColor(R.color.black)
    var scale = 0.5f
    var strokeWidth = 1f
    var strokePaint: Paint? = null
    var fillPaint: Paint? = null

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        applyAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        applyAttributes(attributeSet)
    }

    /**
     * Attribute indexes 3, 2, 1 and 0 give the scale, dot radius, dot colour and stroke width,
     * each falling back to the field default. The outline always uses the fixed black_9 colour.
     */
    fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableIds.NearbyPeopleLoadingCircleView)
            scale = a.getFloat(3, 0.5f)
            radius = a.getDimension(2, DisplayUtils.dpToPx(10f).toFloat())
            color = a.getColor(1, DisplayUtils.getColor(R.color.black))
            strokeWidth = a.getFloat(0, 1f)
            a.recycle()
        }
        strokePaint = Paint()
        strokePaint?.color = DisplayUtils.getColor(R.color.black_9)
        strokePaint?.style = Paint.Style.STROKE
        strokePaint?.strokeWidth = strokeWidth
        strokePaint?.isAntiAlias = true

        fillPaint = Paint()
        fillPaint?.color = color
        fillPaint?.style = Paint.Style.FILL
        fillPaint?.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (strokePaint != null && fillPaint != null) {
            // The outline radius is (width - radius) * scale. For width 100 px, radius 10 and
            // scale 0.5 that is 45 px, so for height 100 the dot centre sits at y = 50 - 45 = 5.
            canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width - radius) * scale, strokePaint!!)

            val circle2 = height / 2 - (width - radius) * scale
            canvas?.drawCircle((width / 2).toFloat(), circle2, radius, fillPaint!!)
        }
    }
}
