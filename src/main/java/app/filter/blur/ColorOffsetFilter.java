/*
 * Builds a two-input GL shader and feeds it three per-channel RGB vectors. initShaderHandles looks
 * up where gain, scale and offset live in the program. passShaderValues uploads the arrays'
 * current contents there before each draw, so writes to the arrays show on the next frame.
 */
package app.filter.blur;

import android.opengl.GLES20;

import n.a.a.b.h_2;

/**
 * Lays the glow (input 1) over the frame (input 0) as a screen blend, per channel: the frame
 * times scale, the glow times gain, then offset added.
 */
public class ColorOffsetFilter extends h_2 {
    /**
     * Each array holds red, green and blue; all start at zero, so until scale is set the frame
     * adds nothing.
     */
    public final float[] gain = new float[3];
    public final float[] scale = new float[3];
    public final float[] offset = new float[3];
    public int gainHandle;
    public int scaleHandle;
    public int offsetHandle;

    public ColorOffsetFilter() {
        super(2);
    }

    @Override
    public String getFragmentShader() {
        // base + glow - base * glow is a screen blend: base 0.5 and glow 0.5 give 0.75, before the
        // offset and the clamp to 0..1. Alpha stays the frame's.
        return "precision mediump float;\n"
                + "uniform sampler2D inputImageTexture0;\n"
                + "uniform sampler2D inputImageTexture1;\n"
                + "uniform vec3 gain;\n"
                + "uniform vec3 scale;\n"
                + "uniform vec3 offset;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "    vec4 frame = texture2D(inputImageTexture0, textureCoordinate);\n"
                + "    vec3 base = frame.rgb * scale;\n"
                + "    vec3 glow = texture2D(inputImageTexture1, textureCoordinate).rgb * gain;\n"
                + "    gl_FragColor = vec4(clamp(base + glow - base * glow + offset, 0.0, 1.0), frame.a);\n"
                + "}\n";
    }

    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        gainHandle = GLES20.glGetUniformLocation(programHandle, "gain");
        scaleHandle = GLES20.glGetUniformLocation(programHandle, "scale");
        offsetHandle = GLES20.glGetUniformLocation(programHandle, "offset");
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform3fv(gainHandle, 1, gain, 0);
        GLES20.glUniform3fv(scaleHandle, 1, scale, 0);
        GLES20.glUniform3fv(offsetHandle, 1, offset, 0);
    }
}
