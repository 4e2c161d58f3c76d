package app.recycler.items;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.click.ItemClickBinder;

/**
 * The list adapter most screens use: a ListAdapter under the names its callers give its steps.
 */
public class FeedAdapter extends ListAdapter {

    /** More pages may follow (the load-more footer shows). */
    public boolean hasMore;
    /** Click binder that a screen registered once (emoji panel). */
    public ItemClickBinder<?> itemClickHook;

    /** The list is being refreshed from its first page (set by the screens from their list state). */
    public boolean refreshing;

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        noMoreData = !hasMore;
    }

    public ListItem<?> getModel(int position) {
        return getItem(position);
    }

    public List<ListItem<?>> getItems() {
        return models;
    }

    public void register(ItemClickBinder<?> binder) {
        addBinder(binder);
    }

    public void registerBinder(ItemClickBinder<?> binder) {
        addBinder(binder);
    }

    public void addItemBinder(ItemClickBinder<?> binder) {
        addBinder(binder);
    }

    public void addEventHook(ItemClickBinder<?> binder) {
        addBinder(binder);
    }

    public void addDataBinding(ItemClickBinder<?> binder) {
        addBinder(binder);
    }

    public void addItemClickHandler(ItemClickBinder<?> binder) {
        addBinder(binder);
    }

    public void addClickHandler(ItemClickBinder<?> binder) {
        addBinder(binder);
    }

    /** Replaces the models; the footer shows while more may come. */
    public void updateModels(List<? extends ListItem<?>> list, boolean hasMore) {
        setHasMore(hasMore);
        footers.remove(footerModel);
        if (hasMore && loadMoreEnabled) {
            footers.add(footerModel);
        }
        updateModels(list);
    }

    public void updateDataList(List<? extends ListItem<?>> list, boolean hasMore) {
        updateModels(list, hasMore);
    }

    public void setItems(List<? extends ListItem<?>> list) {
        updateModels(list);
    }

    public void replaceItems(List<? extends ListItem<?>> list) {
        updateModels(list);
    }

    /** The load-more footer while it shows, else null. */
    public ListItem<?> getFooterItem() {
        return footers.contains(footerModel) ? footerModel : null;
    }

    /** Replaces the models; a given footer stays (or comes) after them. */
    public void replaceItems(List<? extends ListItem<?>> list, ListItem<?> footer) {
        if (footer != null && !footers.contains(footer)) {
            footers.add(footer);
        }
        updateModels(list);
    }

    public void refreshItems(List<? extends ListItem<?>> list) {
        updateModels(list);
    }

    public void updateItems(List<? extends ListItem<?>> list) {
        updateModels(list);
    }

    public void addItems(List<? extends ListItem<?>> list) {
        addModels(list);
    }

    /** Adds the item at the end of the models and returns its row. */
    public int insertItem(ListItem<?> item) {
        addModel(item);
        return indexOfModel(item);
    }

    /** Redraws the item's row, or adds the item when it is not in the list. */
    public void updateItem(ListItem<?> item) {
        if (indexOfModel(item) >= 0) {
            notifyModelChanged(item);
        } else {
            addModel(item);
        }
    }

    public void removeItem(ListItem<?> item) {
        removeModel(item);
    }

    public void remove(ListItem<?> item) {
        removeModel(item);
    }

    public void notifyModelRemoved(ListItem<?> item) {
        removeModel(item);
    }

    public void notifyModelsChanged() {
        rebuild();
    }

    public void notifyDataChanged() {
        rebuild();
    }

    public void refresh() {
        rebuild();
    }

    /** The items now in the list, by id; kept in step by rebuild. */
    public final Map<Long, ListItem<?>> idMap = new HashMap<>();

    @Override
    public void rebuild() {
        super.rebuild();
        idMap.clear();
        for (ListItem<?> item : headers) {
            idMap.put(item.id, item);
        }
        for (ListItem<?> item : models) {
            idMap.put(item.id, item);
        }
        for (ListItem<?> item : footers) {
            idMap.put(item.id, item);
        }
    }

    /** Applies the models as they stand to the rows. */
    public void commit() {
        rebuild();
    }

    /**
     * Puts the item at the given row: among the models, or among the footers for a row at or past
     * their end (so an empty list still shows its empty item).
     */
    public void insert(int position, ListItem<?> item) {
        int index = Math.max(0, position - headers.size());
        if (index >= models.size()) {
            footers.add(Math.min(index - models.size(), footers.size()), item);
        } else {
            models.add(index, item);
        }
        rebuild();
    }

    public void update(ListItem<?> item) {
        updateItem(item);
    }

    /** A single screen of models without paging: no load-more footer. */
    public void initDefault() {
        setLoadEnabled(false);
    }
}
