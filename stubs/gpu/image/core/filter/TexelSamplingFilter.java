// Stand-in for the GPU image framework's texel sampling filter: it hands the size of one texel to the
// texelWidthOffset and texelHeightOffset uniforms of its vertex shader.
package gpu.image.core.filter;

import android.opengl.GLES20;

import n.a.a.b.b_2;

public class TexelSamplingFilter extends b_2 {
    public int texelWidthHandle;
    public int texelHeightHandle;

    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        texelWidthHandle = GLES20.glGetUniformLocation(programHandle, "texelWidthOffset");
        texelHeightHandle = GLES20.glGetUniformLocation(programHandle, "texelHeightOffset");
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(texelWidthHandle, width > 0 ? 1.0f / width : 0f);
        GLES20.glUniform1f(texelHeightHandle, height > 0 ? 1.0f / height : 0f);
    }
}
