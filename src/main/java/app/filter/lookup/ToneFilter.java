package app.filter.lookup;

import android.opengl.GLES20;

/**
 * An S-shaped tone curve on the first input: the colour moved by offset, then its contrast raised,
 * mixed in by strength.
 */
public class ToneFilter extends DualInputEffectFilter {
    public float strength;
    public float offset;

    @Override
    protected String uniformSource() {
        return "uniform float strength;\nuniform float offset;\n";
    }

    @Override
    protected String effectSource() {
        return "    vec3 toned = smoothstep(0.0, 1.0, clamp(base.rgb + offset, 0.0, 1.0));\n"
                + "    effect = vec4(mix(base.rgb, toned, strength), base.a);\n";
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(uniform("strength"), strength);
        GLES20.glUniform1f(uniform("offset"), offset);
    }
}
