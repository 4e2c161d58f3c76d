package ui.draggrid;

/**
 * Declares no methods, so implementers need add no code.
 */
public interface OnDragListener {
}
