package app.recycler.items;

import c.u.a.t;

import java.util.List;

public class DiffCallback extends t.a_2 {

    public final ItemsAdapter adapter;
    public final List items;

    public DiffCallback(ItemsAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    /**
     * Returns null for a null list or an out-of-range index instead of throwing.
     */
    public final <T> T itemAt(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    @Override
    public int b() {
        return ItemsAdapter.getItems(adapter).size();
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        ListItem<?> old = itemAt(ItemsAdapter.getItems(adapter), oldItemPosition);
        ListItem<?> aNew = (ListItem<?>) itemAt(items, newItemPosition);
        return old != null
                && aNew != null
                && old.getClass().equals(aNew.getClass())
                && old.isSameId(aNew);
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        ListItem<?> old = itemAt(ItemsAdapter.getItems(adapter), oldItemPosition);
        ListItem<?> aNew = (ListItem<?>) itemAt(items, newItemPosition);
        return old != null
                && aNew != null
                && old.getClass().equals(aNew.getClass());
    }
}
