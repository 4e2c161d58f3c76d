/*
 * Renders at a fixed smaller size and averages four nearby samples per pixel, with
 * passShaderValues deriving their spacing from width and height at each draw.
 */
package app.filter.blur;

import android.opengl.GLES20;

import n.a.a.b.b_2;

/**
 * Draws the frame at the given smaller size, each output pixel the mean of four samples spread
 * over the area it covers.
 */
public class DownscaleFilter extends b_2 {
    public int spreadHandle;

    public DownscaleFilter(int width, int height) {
        setRenderSize(width, height);
    }

    @Override
    public String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D inputImageTexture0;\n"
                + "uniform vec2 spread;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "    gl_FragColor = 0.25 * (texture2D(inputImageTexture0, textureCoordinate - spread)\n"
                + "        + texture2D(inputImageTexture0, textureCoordinate + spread)\n"
                + "        + texture2D(inputImageTexture0, textureCoordinate + vec2(spread.x, -spread.y))\n"
                + "        + texture2D(inputImageTexture0, textureCoordinate + vec2(-spread.x, spread.y)));\n"
                + "}\n";
    }

    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        spreadHandle = GLES20.glGetUniformLocation(programHandle, "spread");
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        // spread is a quarter of a pixel each way: for width 180, spread.x is 0.25/180, so the
        // four samples sit in the four quarters of the pixel. A zero size gives spread 0, and all
        // four samples fall on the centre.
        GLES20.glUniform2f(spreadHandle, width > 0 ? 0.25f / width : 0f, height > 0 ? 0.25f / height : 0f);
    }
}
