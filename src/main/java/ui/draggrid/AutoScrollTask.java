/*
 * Reposts itself on the grid's handler 25 ms after every run. While an item is dragged, a touch
 * within three gaps of the top or bottom edge scrolls 20 toward that edge, if there is room.
 * Otherwise, when not touching, the remaining velocity moves the scroll and shrinks by a tenth per
 * run, dropping to 0 below 0.25. Every run then clamps the scroll and redraws.
 */
package ui.draggrid;

import com.zenrodor.colombo.common.ui.draggablegridview.DraggableGridView;

public class AutoScrollTask implements Runnable {
    public final DraggableGridView grid;

    public AutoScrollTask(DraggableGridView grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        if (grid.draggedPosition != -1) {
            if (grid.touchStartY < grid.gap * 3 && grid.scrollOffset > 0) {
                grid.scrollOffset -= 20;
            } else if (grid.touchStartY > (grid.getBottom() - grid.getTop()) - grid.gap * 3
                    && grid.scrollOffset < grid.getMaxScroll()) {
                grid.scrollOffset += 20;
            }
        } else if (grid.scrollVelocity != 0 && !grid.isTouching) {
            grid.scrollOffset += grid.scrollVelocity;
            grid.scrollVelocity *= 0.9;
            if (Math.abs(grid.scrollVelocity) < 0.25)
                grid.scrollVelocity = 0;
        }
        grid.clampScroll();
        grid.invalidate();
        grid.handler.postDelayed(this, 25);
    }
}
