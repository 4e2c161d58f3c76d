/*
 * Generates its shader from numOfInputs, so one class serves any input count, and uploads the
 * weights array as a uniform array at each draw.
 */
package app.filter.blur;

import android.opengl.GLES20;

import n.a.a.b.h_2;

/**
 * Sums its inputs, each times its weight: inputImageTexture i times weights[i].
 */
public class WeightedInputFilter extends h_2 {
    public final float[] weights;
    public int weightsHandle;

    public WeightedInputFilter(int inputs) {
        super(inputs);
        // Weights start at zero, so the output is black until they are set. They are not
        // normalised, and a sum above 1 brightens the result.
        weights = new float[inputs];
    }

    @Override
    public String getFragmentShader() {
        StringBuilder builder = new StringBuilder("precision mediump float;\n");
        for (int i = 0; i < numOfInputs; i++) {
            builder.append("uniform sampler2D inputImageTexture").append(i).append(";\n");
        }
        builder.append("uniform float weights[").append(numOfInputs).append("];\n");
        builder.append("varying vec2 textureCoordinate;\n");
        builder.append("void main() {\n    vec4 sum = vec4(0.0);\n");
        for (int i = 0; i < numOfInputs; i++) {
            builder.append("    sum += texture2D(inputImageTexture").append(i)
                    .append(", textureCoordinate) * weights[").append(i).append("];\n");
        }
        // Alpha is forced to 1, so the inputs' transparency is dropped.
        builder.append("    gl_FragColor = vec4(sum.rgb, 1.0);\n}\n");
        return builder.toString();
    }

    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        weightsHandle = GLES20.glGetUniformLocation(programHandle, "weights");
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        // The count comes from weights.length, so every element is sent, starting at the first
        // array slot.
        GLES20.glUniform1fv(weightsHandle, weights.length, weights, 0);
    }
}
