/*
 * Keeps headers, models and footers as editable lists and flattens them into rows in rebuild;
 * positions always index rows. Every mutator calls rebuild, which redraws the whole list. View
 * types are handed out lazily per item class in getItemViewType, which also stores a sample item
 * per type so that onCreateViewHolder can inflate that item's layout and make its holder through
 * its factory. On bind, the row's item binds the holder and then every matching click binder is
 * attached.
 */
package app.recycler.items;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.click.ItemClickBinder;

/**
 * RecyclerView adapter over ListItems: each item class is one view type, inflated from the
 * item's layout and wrapped by the holder its factory makes. The shown rows are the headers,
 * the models (or the empty item when there are none) and the footers.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public interface ViewHolderCreator<T extends ItemViewHolder> extends ViewHolderFactory<T> {
    }

    /**
     * Subclasses edit these lists directly, so their changes show only after rebuild runs.
     */
    public final List<ListItem<?>> headers = new ArrayList<>();
    public final List<ListItem<?>> models = new ArrayList<>();
    public final List<ListItem<?>> footers = new ArrayList<>();
    /**
     * In onBindViewHolder, each bound holder is offered to every binder in the order the binders
     * were added.
     */
    public final List<ItemClickBinder<?>> binders = new ArrayList<>();
    /** Shown in place of the models while there are none. */
    public ListItem<?> emptyItem;
    /** Handed on to the click binders that read it (the emoji panel's). */
    public Object onItemClickListener;
    public int spanCount = 1;
    /**
     * True between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    public boolean attached;

    /**
     * The flattened rows that positions refer to; rebuild recreates this list from scratch.
     */
    private final List<ListItem<?>> rows = new ArrayList<>();
    /**
     * Numbers the item classes 0, 1, 2 and so on, in the order getItemViewType first meets them.
     */
    private final Map<Class<?>, Integer> viewTypes = new HashMap<>();
    /**
     * Holds the most recent item seen for each view type; onCreateViewHolder inflates from it.
     */
    private final SparseArray<ListItem<?>> typeSamples = new SparseArray<>();

    public static List<ListItem<?>> getItems(ItemsAdapter adapter) {
        // Returns the live rows list, not a copy.
        return adapter.rows;
    }

    public static Object getItemClickListener(ItemsAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public static int getSpanCount(ItemsAdapter adapter) {
        return adapter.spanCount;
    }

    public ListItem<?> getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return position < 0 || position >= rows.size() ? null : rows.get(position);
    }

    public List<ListItem<?>> getModels() {
        return models;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new ItemSpanLookup(this);
    }

    public boolean isAttached() {
        return attached;
    }

    public ListItem<?> getEmptyItem() {
        return emptyItem;
    }

    public void setEmptyItem(ListItem<?> emptyItem) {
        this.emptyItem = emptyItem;
        // The rebuild makes the empty item appear or disappear at once.
        rebuild();
    }

    public void addBinder(ItemClickBinder<?> binder) {
        binders.add(binder);
    }

    public void updateModels(List<? extends ListItem<?>> list) {
        models.clear();
        // A null list leaves the models empty.
        if (list != null) {
            models.addAll(list);
        }
        rebuild();
    }

    public void addModels(List<? extends ListItem<?>> list) {
        if (list != null) {
            models.addAll(list);
        }
        rebuild();
    }

    public void addModel(ListItem<?> item) {
        models.add(item);
        rebuild();
    }

    public void insertModelsBefore(List<? extends ListItem<?>> list, ListItem<?> before) {
        int index = models.indexOf(before);
        // If before is not among the models, the list is appended. For example, with 3 models and
        // a missing before, insertion starts at index 3.
        models.addAll(index < 0 ? models.size() : index, list);
        rebuild();
    }

    public void removeModel(ListItem<?> item) {
        // If the removed item was the empty item, it stops being shown as the empty item.
        if (item == emptyItem) {
            emptyItem = null;
        }
        // The item is removed from the first list that holds it, checked as models, then headers,
        // then footers. Only its first occurrence is removed.
        if (!models.remove(item) && !headers.remove(item)) {
            footers.remove(item);
        }
        rebuild();
    }

    public void removeModelAt(int index) {
        // An out-of-range index is ignored and no rebuild happens.
        if (index >= 0 && index < models.size()) {
            models.remove(index);
            rebuild();
        }
    }

    public int indexOfModel(ListItem<?> item) {
        // This is a row index, so headers and the empty item count. With 2 headers, the first
        // model is at 2.
        return rows.indexOf(item);
    }

    public void notifyModelChanged(ListItem<?> item) {
        int index = rows.indexOf(item);
        // An item that is not in the rows, such as a hidden footer, triggers no notify.
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void clear() {
        models.clear();
        rebuild();
    }

    /** Recomputes the rows from headers, models, empty item and footers and redraws them. */
    public void rebuild() {
        rows.clear();
        // Rows are ordered as headers, then the models or the empty item, then the footers. For
        // example, with 1 header, no models, an empty item and 1 footer, the rows are header,
        // empty, footer.
        rows.addAll(headers);
        if (models.isEmpty() && emptyItem != null) {
            rows.add(emptyItem);
        } else {
            rows.addAll(models);
        }
        rows.addAll(footers);
        // This redraws every row without computing a diff.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem<?> item = rows.get(position);
        // The type is keyed by the item's concrete class. For example, with rows A, B, A, the
        // types are 0, 1, 0.
        Integer type = viewTypes.get(item.getClass());
        if (type == null) {
            type = viewTypes.size();
            viewTypes.put(item.getClass(), type);
        }
        // The sample is refreshed on every call, so each type's latest item supplies the layout.
        typeSamples.put(type, item);
        return type;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView asks for the view type before it creates a holder, so a sample always
        // exists here.
        ListItem<?> sample = typeSamples.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(sample.getLayoutRes(), parent, false);
        return sample.createViewHolderFactory().createViewHolder(view);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ListItem item = rows.get(position);
        // The item is set on the holder first, so the recycle and attach callbacks can find it
        // later.
        holder.item = item;
        item.bind(holder);
        // Binders run after the item's own bind and receive this adapter.
        for (ItemClickBinder<?> binder : binders) {
            if (binder.matches(holder, item)) {
                binder.attach(holder, this);
            }
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onViewRecycled(@NonNull ItemViewHolder holder) {
        ListItem item = holder.item;
        // Holders that were never bound, or were already recycled, carry no item and are skipped.
        if (item != null) {
            item.unbind(holder);
            item.onViewRecycled(holder);
            // Clearing the item makes later attach and detach calls skip this holder until it is
            // bound again.
            holder.item = null;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        ListItem item = holder.item;
        if (item != null) {
            item.onViewAttached(holder);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        ListItem item = holder.item;
        if (item != null) {
            item.onViewDetached(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        attached = true;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        attached = false;
    }
}
