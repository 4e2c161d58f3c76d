/*
 * Shows a tab icon made of two stacked images, where the upper image can be faded over the lower
 * one to blend between two looks. Drawables come from styled attributes, and every constructor
 * inflates the layout and binds both images, so the lateinit fields are set before any setter
 * runs.
 */
package com.zenrodor.colombo.nearby.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.graphql.StyleableIds
import app.util.LogHelper
import sg.olaa.chat.R

class TabView : FrameLayout {

    var belowDrawable: Drawable? = null
    var aboveDrawable: Drawable? = null
    lateinit var image_below: ImageView
    lateinit var image_above: ImageView

    constructor(context: Context) : super(context) { applyAttributes(null) }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) { applyAttributes(attributeSet) }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) { applyAttributes(attributeSet) }

    fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableIds.tabView)
            // Index 1 is the lower image and index 0 the upper. The lower image is always set,
            // even to null, while the upper keeps the layout's own image when no drawable is
            // given.
            belowDrawable = a.getDrawable(1)
            aboveDrawable = a.getDrawable(0)
            a.getBoolean(2, false)
            a.recycle()
        }

        image_below = LogHelper.inflateWithId(this, R.layout.layout_tab_view, this, true, R.id.image_below) as ImageView
        image_above = findViewById<ImageView>(R.id.image_above)!!
        image_below.setImageDrawable(belowDrawable)
        aboveDrawable?.let {
            image_above.setImageDrawable(it)
        }
    }

    /**
     * An alpha of exactly 0 removes the upper image from layout instead of drawing it transparent;
     * any other value shows it at that alpha.
     */
    fun setImageAboveAlpha(alpha: Float) {
        if (alpha == 0f) {
            image_above.visibility = View.GONE
        } else {
            image_above.visibility = View.VISIBLE
            image_above.alpha = alpha
        }
    }

    fun setImageAboveResource(resId: Int) {
        image_above.setImageResource(resId)
    }

    /**
     * Changing the base image also hides the upper image, so it has to be shown again through
     * setImageAboveAlpha.
     */
    fun setImageResource(resId: Int) {
        image_above.visibility = View.GONE
        image_below.setImageResource(resId)
    }
}
