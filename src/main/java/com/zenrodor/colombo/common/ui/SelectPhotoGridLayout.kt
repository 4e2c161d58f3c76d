package com.zenrodor.colombo.common.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import c.A.N

/**
 * The publish screen's photo grid: up to nine picked photos in three columns of square slots,
 * followed by the "add" tile while fewer than nine are picked. The tiles come from the child view
 * factory: a path gives a photo tile, null the add tile.
 */
class SelectPhotoGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var childViewFactory: ((String?) -> View)? = null
    private var addView: View? = null
    private val columns = 3
    private val maxImages = 9
    private val spacing = N.a(8f)

    fun setChildViewFactory(factory: (String?) -> View) {
        childViewFactory = factory
        removeAllViews()
        addView = null
        refreshAddView()
    }

    /** Adds a photo tile for the file at path, in front of the add tile. */
    fun setImage(path: String) {
        val factory = childViewFactory ?: return
        if (imageCount() >= maxImages) return
        val tile = factory(path)
        val add = addView
        if (add != null && add.parent === this) {
            addView(tile, indexOfChild(add))
        } else {
            addView(tile)
        }
        refreshAddView()
    }

    private fun imageCount(): Int = childCount - (if (addView?.parent === this) 1 else 0)

    private fun refreshAddView() {
        val factory = childViewFactory ?: return
        val add = addView ?: factory(null).also { addView = it }
        if (imageCount() < maxImages) {
            if (add.parent !== this) addView(add)
        } else if (add.parent === this) {
            super.removeView(add)
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // a deleted photo frees a slot, so the add tile comes back
        if (child !== addView) post { refreshAddView() }
    }

    /** The slots' rectangles, in reading order, one per child. */
    fun getChildViewRects(): List<Rect> {
        val rects = ArrayList<Rect>()
        val size = cellSize(width)
        for (i in 0 until childCount) {
            val left = paddingLeft + (i % columns) * (size + spacing)
            val top = paddingTop + (i / columns) * (size + spacing)
            rects.add(Rect(left, top, left + size, top + size))
        }
        return rects
    }

    private fun cellSize(totalWidth: Int): Int =
        ((totalWidth - paddingLeft - paddingRight - spacing * (columns - 1)) / columns).coerceAtLeast(0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val size = cellSize(width)
        val childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            getChildAt(i).measure(childSpec, childSpec)
        }
        val rows = (childCount + columns - 1) / columns
        val height = paddingTop + paddingBottom + rows * size + (rows - 1).coerceAtLeast(0) * spacing
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rects = getChildViewRects()
        for (i in 0 until childCount) {
            val rect = rects[i]
            getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }
}
