/*
 * Finishes a drag once the settle animation's value reaches 1.0: restores the elevation saved at
 * touch-down, reports onDragEnd, clears isDragging and re-enables a ViewGroup's direct children.
 */
package app.dragsort

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

class AnimationEndAction(val owner: DragSortTouchListener, val view: View, val cellRef: DragSortTouchListener.CellWrapper) : (Float) -> Unit {
    override fun invoke(currentFraction: Float) {
        if (currentFraction == 1.0f) {
            ViewCompat.setElevation(view, owner.originalElevation)
            owner.onDragEnd?.invoke(cellRef.cellView)
            owner.isDragging = false
            if (view is ViewGroup) {
                owner.setChildrenEnabled(view, true)
            }
        }
    }
}
