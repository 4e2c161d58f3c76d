/*
 * Lets a RecyclerView reorder items by long-press drag, with swiping turned off. The allowed
 * directions follow the layout manager, and each drag step is reported to OnItemMoveListener as a
 * pair of adapter positions. View holders that implement OnDragStateListener are told when their
 * drag starts and ends. This class never reorders anything itself, so the listener has to move the
 * underlying data and notify the adapter.
 */
package com.zenrodor.colombo.user.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class RecycleItemDragHelper(private val moveListener: OnItemMoveListener?) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * A move is accepted only between holders of the same view type. When it is accepted, the
     * listener gets positions such as (2, 5), and true is returned even if no listener was given.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }

        moveListener?.onItemMove(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Runs when the interaction ends, so onDragEnd here pairs with the onDragStart sent from
        // onSelectedChanged.
        if (viewHolder is OnDragStateListener) {
            (viewHolder as OnDragStateListener).onDragEnd()
        }
        super.clearView(recyclerView, viewHolder)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any non-idle state counts as a start. The end is signalled from clearView rather than
        // here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is OnDragStateListener) {
                (viewHolder as OnDragStateListener).onDragStart()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags: Int
        val layoutManager = recyclerView.layoutManager
        // Grid layouts allow dragging in four directions and other layouts only up and down. The
        // swipe flags are always 0.
        if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
    }

    /**
     * 长按选中或者拖拽ItemView的时候触发
     */
    interface OnDragStateListener {
        fun onDragStart()

        fun onDragEnd()
    }

    /**
     * 拖拽ItemView回调
     */
    interface OnItemMoveListener {
        /**
         * @param fromPosition 起始位置
         * @param toPosition   拖拽至目标位置
         */
        fun onItemMove(fromPosition: Int, toPosition: Int)
    }
}
