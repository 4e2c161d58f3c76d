package app.render;

/**
 * A GL framebuffer and its colour texture, handed to a camera backend as the preview target.
 */
public class Framebuffer {
    public int framebufferId;
    public int textureId;
    public int width;
    public int height;
}
