/*
 * Gives each grid position the span its list item asks for, passing the adapter's span count, the
 * position and the item count.
 */
package app.recycler.items;

import androidx.recyclerview.widget.GridLayoutManager;

public class ItemSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final ItemsAdapter adapter;

    public ItemSpanLookup(ItemsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        ListItem<?> i = adapter.getItem(position);
        // A missing item takes one span.
        return i == null ? 1 : i.getSpanSize(ItemsAdapter.getSpanCount(adapter), position, adapter.getItemCount());
    }
}
