/*
 * Draws a divider strip of height size under every row except the last adapter item.
 * getItemOffsets reserves the gap below each such row, and onDraw fills that gap with color,
 * starting padding pixels past the list's left padding. Both methods skip the same rows, so the
 * reserved gap and the painted strip always line up.
 */
package app.recycler.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line of the given height under each row of a vertical list but the last, inset by padding
 * on the left.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final int orientation;
    public int padding;
    public final int size;
    public int color;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item is at getItemCount() - 1, and a row with NO_POSITION gets no gap. For
        // example, with 5 items, positions 0 to 3 get a bottom offset of size and position 4 gets
        // none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The colour is applied on every draw, so a value from setColor shows on the next draw
        // pass.
        paint.setColor(color);
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The strip starts at the child's bottom edge, which is the gap that getItemOffsets
            // reserved.
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft() + padding, top, right, top + size, paint);
        }
    }
}
