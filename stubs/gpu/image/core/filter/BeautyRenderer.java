// Stand-in for the GPU image framework's base filter (a texture input and output). With a GL context it
// draws each new input texture through its shaders (see TextureFrame); without one (the Robolectric host)
// each incoming texture is handed on to the targets unchanged.
package gpu.image.core.filter;

import gpu.image.core.output.TextureFrame;

public class BeautyRenderer extends TextureFrame {
    public static final String PASS_THROUGH_SHADER = DEFAULT_FRAGMENT_SHADER;

    public void newTextureReady(int texture, TextureFrame source, boolean newData) {
        texture_in = texture;
        if (source != null && (width == 0 || height == 0)) {
            setRenderSize(source.getWidth(), source.getHeight());
        }
        if (newData) {
            dirty = true;
        }
        onDrawFrame();
    }

    public void releaseFrameBuffer() {
    }
}
