/*
 * Lets DiffUtil compare the adapter's current items, read through ItemsAdapter.getItems, with the
 * new list given at construction. Both comparisons need both items present and of the exact same
 * runtime class, then check ids or equals.
 */
package app.recycler.items;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class DiffCallback extends DiffUtil.Callback {

    public final ItemsAdapter adapter;
    public final List items;

    public DiffCallback(ItemsAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    /**
     * Returns null for a null list or an index outside it, such as index 3 in a 3-element list, so
     * the comparisons below give false.
     */
    public final <T> T itemAt(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    @Override
    public int getOldListSize() {
        return ItemsAdapter.getItems(adapter).size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem<?> old = itemAt(ItemsAdapter.getItems(adapter), oldItemPosition);
        // The cast is needed because items is a raw List.
        ListItem<?> aNew = (ListItem<?>) itemAt(items, newItemPosition);
        return old != null
                && aNew != null
                && old.getClass().equals(aNew.getClass())
                && old.isSameId(aNew);
    }

    @Override
    public int getNewListSize() {
        return items.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem<?> old = itemAt(ItemsAdapter.getItems(adapter), oldItemPosition);
        ListItem<?> aNew = (ListItem<?>) itemAt(items, newItemPosition);
        return old != null
                && aNew != null
                && old.getClass().equals(aNew.getClass())
                && old.equals(aNew);
    }
}
