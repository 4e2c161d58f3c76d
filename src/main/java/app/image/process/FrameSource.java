package app.image.process;

/**
 * A source of camera frames for the controller.
 */
public class FrameSource {
    /**
     * Listener of a frame source.
     */
    public interface FrameSourceListener {
    }
}
