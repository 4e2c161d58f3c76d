package app.filter.lookup;

import android.opengl.GLES20;

/**
 * Darkens the corners of the first input; feather is the width of the edge between the lit
 * centre and the dark corners (0 gives a hard edge).
 */
public class VignetteFilter extends DualInputEffectFilter {
    public float feather;

    @Override
    protected String uniformSource() {
        return "uniform float feather;\n";
    }

    @Override
    protected String effectSource() {
        return "    float d = distance(textureCoordinate, vec2(0.5));\n"
                + "    float lit = 1.0 - smoothstep(0.7 - max(feather, 0.001), 0.7, d);\n"
                + "    effect = vec4(base.rgb * lit, base.a);\n";
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(uniform("feather"), feather);
    }
}
