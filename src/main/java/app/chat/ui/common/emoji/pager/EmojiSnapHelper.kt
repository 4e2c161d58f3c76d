package app.chat.ui.common.emoji.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Snaps a horizontal emoji grid page by page, a page being row x column items. A scroll settles
 * on the page that shows more than half; a fling moves one page in its direction.
 */
class EmojiSnapHelper : SnapHelper() {

    var row = 1
    var column = 1

    private var recyclerView: RecyclerView? = null

    private val pageSize: Int
        get() = row * column

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val rv = recyclerView ?: return intArrayOf(0, 0)
        val page = layoutManager.getPosition(targetView) / pageSize
        return intArrayOf(page * rv.width - rv.computeHorizontalScrollOffset(), 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val rv = recyclerView ?: return null
        if (rv.width == 0) {
            return null
        }
        val page = (rv.computeHorizontalScrollOffset() + rv.width / 2) / rv.width
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            if (layoutManager.getPosition(child) / pageSize == page) {
                return child
            }
        }
        return null
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val rv = recyclerView ?: return RecyclerView.NO_POSITION
        val itemCount = layoutManager.itemCount
        if (rv.width == 0 || itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        val currentPage = rv.computeHorizontalScrollOffset() / rv.width
        val targetPage = if (velocityX > 0) currentPage + 1 else currentPage
        return minOf(targetPage * pageSize, itemCount - 1)
    }
}
