/*
 * Blurs along one axis with a fixed five-fetch kernel whose spacing comes from offsetX and
 * offsetY. setOffset stores them, and passShaderValues sends them as the offset uniform at each
 * draw.
 */
package app.filter.blur;

import android.opengl.GLES20;

import n.a.a.b.b_2;

/**
 * One pass of a separable Gaussian blur: nine taps along the offset (one texel across or down).
 */
public class DirectionalBlurPass extends b_2 {
    public float offsetX;
    public float offsetY;
    public int offsetHandle;

    /**
     * Give one texel in texture coordinates, for example (1/720, 0) across a 720-wide frame. At
     * (0, 0) every fetch lands on the same point and the image is left almost as it was.
     */
    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    @Override
    public String getFragmentShader() {
        // The weights sum to about 1 (0.2270270 + 2 × 0.3162162 + 2 × 0.0702702), so overall
        // brightness is kept.
        return "precision mediump float;\n"
                + "uniform sampler2D inputImageTexture0;\n"
                + "uniform vec2 offset;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "    vec4 sum = texture2D(inputImageTexture0, textureCoordinate) * 0.2270270;\n"
                + "    sum += texture2D(inputImageTexture0, textureCoordinate + offset * 1.3846153) * 0.3162162;\n"
                + "    sum += texture2D(inputImageTexture0, textureCoordinate - offset * 1.3846153) * 0.3162162;\n"
                + "    sum += texture2D(inputImageTexture0, textureCoordinate + offset * 3.2307692) * 0.0702702;\n"
                + "    sum += texture2D(inputImageTexture0, textureCoordinate - offset * 3.2307692) * 0.0702702;\n"
                + "    gl_FragColor = sum;\n"
                + "}\n";
    }

    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        offsetHandle = GLES20.glGetUniformLocation(programHandle, "offset");
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform2f(offsetHandle, offsetX, offsetY);
    }
}
