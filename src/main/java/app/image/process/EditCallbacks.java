package app.image.process;

/**
 * The edit engine's callbacks into its processing.
 */
public final class EditCallbacks {

    private EditCallbacks() {
    }

    public interface Callback {
    }
}
