/*
 * Draws page dots for a RecyclerView that is scrolled sideways. setRecyclerView hooks a scroll
 * listener and an adapter data observer to the given list, and moves both hooks off any earlier
 * list. The scroll listener works out the page from the horizontal scroll offset and redraws only
 * when that page changes. The observer redraws on adapter changes, so the number of dots follows
 * the item count. onAttachedToWindow registers the observer again with the list's current adapter,
 * and onDetachedFromWindow drops it.
 */
package com.zenrodor.colombo.common.emoji.recyclerviewindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of dots under a horizontally paged RecyclerView: one dot per page of pageColumn columns,
 * the current page's dot filled.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private var pageColumn = 1
    private var currentPage = 0
    private val radius = 3f * resources.displayMetrics.density
    private val gap = 8f * resources.displayMetrics.density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val width = recyclerView.width
            if (width > 0) {
                // Rounds to the nearest page. With width 1000 and offset 1500, (1500 + 500) / 1000
                // = 2, so the dot moves once the list is at least half way past a page boundary.
                val page = (recyclerView.computeHorizontalScrollOffset() + width / 2) / width
                if (page != currentPage) {
                    currentPage = page
                    invalidate()
                }
            }
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = invalidate()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = invalidate()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = invalidate()
    }

    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private fun observeAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Unregisters from the previous adapter first, so one indicator never observes two
        // adapters at once; passing null only unregisters.
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        observedAdapter = adapter
        adapter?.registerAdapterDataObserver(dataObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeAdapter(recyclerView?.adapter)
    }

    override fun onDetachedFromWindow() {
        observeAdapter(null)
        super.onDetachedFromWindow()
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        observeAdapter(recyclerView.adapter)
        // A new list always starts on the first dot, and the scroll listener corrects it on the
        // next scroll.
        currentPage = 0
        invalidate()
    }

    fun setPageColumn(column: Int) {
        // Zero or negative values fall back to 1, which also keeps pageCount from dividing by
        // zero.
        pageColumn = if (column > 0) column else 1
        invalidate()
    }

    private fun pageCount(): Int {
        val rv = recyclerView ?: return 0
        val itemCount = rv.adapter?.itemCount ?: 0
        val spanCount = (rv.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // Both divisions round up. 25 items in a grid of 4 spans fill 7 columns, and with
        // pageColumn 3 that makes 3 pages; without a GridLayoutManager each item counts as one
        // column.
        val columns = (itemCount + spanCount - 1) / spanCount
        return (columns + pageColumn - 1) / pageColumn
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        // No dots are drawn for one page or fewer, including when no list is set.
        if (count <= 1) {
            return
        }
        val total = count * radius * 2 + (count - 1) * gap
        // Centre of the first dot, placed so the whole row is centred. With count 3, radius 3 and
        // gap 8, total is 34, so in a 100 px view x starts at 36.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, radius, if (i == currentPage) selectedPaint else normalPaint)
            x += radius * 2 + gap
        }
    }
}
