package app.frame;

/**
 * One processed camera frame of the controller: its texture and size.
 */
public class Frame {
    public int textureId;
    public int width;
    public int height;
    public long timestampNs;
}
