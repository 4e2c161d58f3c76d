package app.recycler.items;

public abstract class ListItem<T extends ItemViewHolder> implements TagLayoutStyleable<ListItem<?>> {

    public long id;
    /**
     * Ids count down from -2, so the first item gets -2 and the next gets -3.
     */
    public static long nextId = -2;

    /**
     * other must not be null.
     */
    public boolean isSameId(ListItem<?> other) {
        return id == other.id;
    }

    public abstract int getLayoutRes();

    public abstract ViewHolderFactory<? extends T> createViewHolderFactory();

    public ListItem() {
        // Each instance takes the current counter value and then lowers it.
        id = nextId--;
    }

    public boolean isFullSpan() {
        return false;
    }

    public int getSpanSize(int spanCount, int position, int itemCount) {
        return 1;
    }

    public void onViewAttached(T holder) {

    }

    public void bind(T holder) {
    }

    public void unbind(T holder) {
    }

    public void onViewRecycled(T holder) {

    }

    public void onViewDetached(T holder) {

    }

    /**
     * Called when the holder showing this item is recycled or released; an item that keeps view
     * state refreshes it here.
     */
    public void updateViewState() {
    }


}
