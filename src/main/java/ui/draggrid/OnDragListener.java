package ui.draggrid;

/**
 * Asked by DraggableGridView whether a touch may start a drag.
 */
public interface OnDragListener {
    boolean onIntercept(int touchEventsCount);
}
