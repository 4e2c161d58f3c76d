package app.filter.lookup;

import android.opengl.GLES20;

import n.a.a.b.h_2;

/**
 * Base of the two-input effects of the lookup groups: base is input 0, second is input 1, and
 * the effect is drawn while enabled (base passes unchanged otherwise).
 */
public abstract class DualInputEffectFilter extends h_2 {
    public boolean enabled = true;
    public int enabledHandle;

    public DualInputEffectFilter() {
        super(2);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Uniform declarations the effect reads. */
    protected String uniformSource() {
        return "";
    }

    /** GLSL statements that set vec4 effect from base and second. */
    protected abstract String effectSource();

    @Override
    public String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D inputImageTexture0;\n"
                + "uniform sampler2D inputImageTexture1;\n"
                + "uniform float enabled;\n"
                + "uniform vec2 texel;\n"
                + uniformSource()
                + "varying vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "    vec4 base = texture2D(inputImageTexture0, textureCoordinate);\n"
                + "    vec4 second = texture2D(inputImageTexture1, textureCoordinate);\n"
                + "    vec4 effect = base;\n"
                + effectSource()
                + "    gl_FragColor = enabled > 0.5 ? effect : base;\n"
                + "}\n";
    }

    protected int uniform(String name) {
        return GLES20.glGetUniformLocation(programHandle, name);
    }

    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        enabledHandle = uniform("enabled");
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(enabledHandle, enabled ? 1.f : 0.f);
        GLES20.glUniform2f(uniform("texel"), width > 0 ? 1.f / width : 0.f, height > 0 ? 1.f / height : 0.f);
    }
}
