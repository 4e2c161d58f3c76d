package app.media.callback;

/**
 * Listener of the controller's filter changes.
 */
public interface FilterListener {
}
