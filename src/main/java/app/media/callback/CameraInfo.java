package app.media.callback;

/**
 * A width and height in pixels (the recording's output size).
 */
public class CameraInfo {
    public int width;
    public int height;

    public CameraInfo() {
    }

    public CameraInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
