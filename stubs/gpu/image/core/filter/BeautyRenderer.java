// Stand-in for the GPU image framework's base filter (a texture input and output). It draws nothing:
// each incoming texture is handed on to the targets unchanged.
package gpu.image.core.filter;

import gpu.image.core.output.TextureFrame;

public class BeautyRenderer extends TextureFrame {
    public static final String PASS_THROUGH_SHADER = "precision mediump float;\n"
            + "uniform sampler2D inputImageTexture0;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture0, textureCoordinate);\n"
            + "}\n";

    public void newTextureReady(int texture, TextureFrame source, boolean newData) {
        passOnTexture(texture, newData);
    }

    public String getFragmentShader() {
        return PASS_THROUGH_SHADER;
    }

    public void releaseFrameBuffer() {
    }
}
