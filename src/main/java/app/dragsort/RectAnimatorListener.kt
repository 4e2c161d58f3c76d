/*
 * Applies one animation frame to a cell: each edge is interpolated from startRect toward the
 * cell's targetRect, and the view gets those bounds. targetRect is read on every frame, so a slot
 * changed by a swap mid-animation redirects the view.
 */
package app.dragsort

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View

class RectAnimatorListener(private val mover: DragSortTouchListener.AnimatedMover, private val startRect: Rect, private val cell: DragSortTouchListener.CellWrapper, private val onEnd: ((Float) -> Unit)?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Float
        mover.tempRect.top = mover.lerp(startRect.top.toFloat(), cell.targetRect.top.toFloat(), percent).toInt()
        mover.tempRect.bottom = mover.lerp(startRect.bottom.toFloat(), cell.targetRect.bottom.toFloat(), percent).toInt()
        mover.tempRect.left = mover.lerp(startRect.left.toFloat(), cell.targetRect.left.toFloat(), percent).toInt()
        mover.tempRect.right = mover.lerp(startRect.right.toFloat(), cell.targetRect.right.toFloat(), percent).toInt()
        val rect = mover.tempRect
        cell.cellView!!.left = rect.left
        cell.cellView!!.top = rect.top
        cell.cellView!!.right = rect.right
        cell.cellView!!.bottom = rect.bottom
        // Measuring exactly at the frame's size lets content lay out for the interpolated size
        // when the start and slot sizes differ.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY)
        cell.cellView?.measure(widthSpec, heightSpec)
        cell.cellView?.layout(rect.left, rect.top, rect.right, rect.bottom)
        cell.cellView?.invalidate()
        // Runs after the frame is applied, so at 1.0 AnimationEndAction acts on a view already at
        // its slot.
        onEnd?.invoke(percent)
    }
}
