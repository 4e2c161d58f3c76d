package app.filter.blur;

import n.a.a.b.b_2;

/**
 * Draws the frame at the given smaller size (linear filtering does the downsampling).
 */
public class DownsampleFilter extends b_2 {
    public DownsampleFilter(int width, int height) {
        setRenderSize(width, height);
    }
}
