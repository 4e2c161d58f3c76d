/*
 * Applies a per-channel linear map to input 0 only, sending the eight fields as two vec4 uniforms
 * at each draw. The defaults leave the image unchanged.
 */
package app.filter.lookup;

import android.opengl.GLES20;

/**
 * Scales and shifts each channel of the first input: channel * scale + shift.
 */
public class ColorMatrixFilter extends DualInputEffectFilter {
    public float redScale = 1f;
    public float greenScale = 1f;
    public float blueScale = 1f;
    public float alphaScale = 1f;
    public float redShift;
    public float greenShift;
    public float blueShift;
    public float alphaShift;

    @Override
    protected String uniformSource() {
        return "uniform vec4 scale;\nuniform vec4 shift;\n";
    }

    @Override
    protected String effectSource() {
        // Red 0.6 with redScale 0.5 and redShift 0.2 gives 0.5; results are clamped to 0..1.
        return "    effect = clamp(base * scale + shift, 0.0, 1.0);\n";
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform4f(uniform("scale"), redScale, greenScale, blueScale, alphaScale);
        GLES20.glUniform4f(uniform("shift"), redShift, greenShift, blueShift, alphaShift);
    }
}
