package media.editor;

/**
 * The recording engine: its VideoRecorder holds the settings and the controller that records.
 */
public class Encoder {
    public VideoRecorder videoRecorder = new VideoRecorder();

    /**
     * Listener of the recording engine's state.
     */
    public interface StateListenerEvent {
    }
}
