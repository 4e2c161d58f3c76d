package app.recycler.items;

/**
 * Marker type that ListItem implements; it declares no members.
 */
public interface TagLayoutStyleable<T> {
}
