package app.media.callback;

/**
 * A width and height in pixels (the recording's output size).
 */
public class CameraInfo {
    public int width;
    public int height;
}
