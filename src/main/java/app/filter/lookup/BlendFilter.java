/*
 * Blends by one amount, the product of two fields read on each draw; volatile makes writes from
 * another thread visible there.
 */
package app.filter.lookup;

import android.opengl.GLES20;

/**
 * Lays the second input over the first by mixProgress times blendAlpha.
 */
public class BlendFilter extends DualInputEffectFilter {
    public volatile float blendAlpha = 1.f;
    public volatile float mixProgress = 1.f;

    @Override
    protected String uniformSource() {
        return "uniform float amount;\n";
    }

    @Override
    protected String effectSource() {
        return "    effect = mix(base, second, amount);\n";
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        // mixProgress 0.5 with blendAlpha 0.8 gives 0.4: 60% first, 40% second.
        GLES20.glUniform1f(uniform("amount"), mixProgress * blendAlpha);
    }
}
