package app.adapter.click;

import android.view.View;

import java.util.Collections;
import java.util.List;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ItemsAdapter;
import app.recycler.items.ListItem;

/**
 * Click handler that an adapter puts on the views of the holders (or items) of one class.
 * Subclasses name the views by getTargetView (one view) or getClickableViews (several).
 */
public abstract class ItemClickBinder<VH extends ItemViewHolder> {

    /** A holder class or a ListItem class. */
    public final Class<?> targetClass;

    public ItemClickBinder(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public View getTargetView(VH holder) {
        return null;
    }

    public List<? extends View> getClickableViews(VH holder) {
        return null;
    }

    public void onItemClick(View view, VH holder, int position, ListItem<?> item) {
    }

    public boolean matches(ItemViewHolder holder, ListItem<?> item) {
        return targetClass != null && (targetClass.isInstance(holder) || targetClass.isInstance(item));
    }

    public List<? extends View> viewsOf(VH holder) {
        View view = getTargetView(holder);
        if (view != null) {
            return Collections.singletonList(view);
        }
        List<? extends View> views = getClickableViews(holder);
        return views == null ? Collections.<View>emptyList() : views;
    }

    /**
     * Puts the listener on the holder's views; the position and item are read at click time.
     */
    @SuppressWarnings("unchecked")
    public void attach(final ItemViewHolder holder, final ItemsAdapter adapter) {
        for (View view : viewsOf((VH) holder)) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                ListItem<?> item = adapter.getItem(position);
                if (item != null) {
                    onItemClick(v, (VH) holder, position, item);
                }
            });
        }
    }
}
