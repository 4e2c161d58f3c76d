/*
 * Registers a long-click listener, in place of a click listener, on the same views that viewsOf
 * picks, and hands the handler's result back to the view.
 */
package app.adapter.click;

import android.view.View;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ItemsAdapter;
import app.recycler.items.ListItem;

/**
 * Long-click form of ItemClickBinder.
 */
public abstract class ItemLongClickBinder<VH extends ItemViewHolder> extends ItemClickBinder<VH> {

    public ItemLongClickBinder(Class<?> targetClass) {
        super(targetClass);
    }

    /**
     * Return true to consume the long press; false leaves it unhandled.
     */
    public abstract boolean onItemLongClick(View view, VH holder, int position, ListItem<?> item);

    /**
     * Replaces attach entirely, so no click listener is set and onItemClick is not called for
     * these views.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(final ItemViewHolder holder, final ItemsAdapter adapter) {
        for (View view : viewsOf((VH) holder)) {
            if (view == null) {
                continue;
            }
            view.setOnLongClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                ListItem<?> item = adapter.getItem(position);
                // When the adapter gives no item for the position, false is returned and
                // onItemLongClick is skipped.
                return item != null && onItemLongClick(v, (VH) holder, position, item);
            });
        }
    }
}
