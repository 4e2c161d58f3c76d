package ui.draggrid;

/**
 * Told when the photo at index is removed from the grid.
 */
public interface OnItemMoveListener {
    void removePhoto(int index);
}
