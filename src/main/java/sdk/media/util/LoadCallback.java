package sdk.media.util;

/**
 * Outcome of a model load: success, and the values the loader reports on the way.
 */
public interface LoadCallback {

    default void onSuccess() {
    }

    void onDoubleChanged(int key, double value);

    void onStringChanged(int key, String value);
}
