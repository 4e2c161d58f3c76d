/*
 * Averages colours of inputImageTexture0 along a path that follows a per-pixel offset field stored
 * in the y and z channels of inputImageTexture1, walking seven steps forward and seven backward
 * from each pixel. initShaderHandles looks up the one_o_size uniform, and passShaderValues sets it
 * to the texel size, so offsets read from the field are measured in texels. The handle must be
 * resolved before values are passed.
 */
package filter.shader

import android.opengl.GLES20
import n.a.a.b.h_2

class PointerFlowSmoothFilter : h_2(2) {
    
    var oneOverSizeHandle: Int = 0
    val oneOverSizeName = "one_o_size"
    
    override fun initShaderHandles() {
        super.initShaderHandles()
        // Yields -1 if the compiled shader has no active one_o_size, after which glUniform2f
        // ignores the handle.
        oneOverSizeHandle = GLES20.glGetUniformLocation(programHandle, oneOverSizeName)
    }
    
    // Size of one texel in texture coordinates
    override fun passShaderValues() {
        super.passShaderValues()
        // Converts offsets from texels to texture coordinates: a decoded field value of (1, 0)
        // times (1/width, 1/height) moves one texel to the right.
        GLES20.glUniform2f(oneOverSizeHandle,1.0f / width, 1.0f / height)
    }

    /**
     * Each step re-reads the offset at the point just reached instead of following a straight
     * line. The forward walk adds the decoded field value found there and the backward walk
     * subtracts it, so both paths bend with the field. Example: if the centre offset is (1, 0) and
     * the field one texel to the right is (0, 1), the second forward sample sits at offset (1, 1)
     * texels.
     */
    override fun getFragmentShader(): String {
        // Weights e1..e7 fall slowly from about 0.979 to 0.864 and apply to both sides, so the
        // total weight is 1 + 2·allE, and normalizer = 0.5 / (allE + 0.5) equals its reciprocal; a
        // flat region therefore comes out unchanged. Only rgb is accumulated, so the centre
        // texel's alpha passes through.
        return "" +
"precision highp float;\n" +
"uniform sampler2D inputImageTexture0;\n" +
"uniform sampler2D inputImageTexture1;\n" +
"varying vec2 textureCoordinate;\n" +
"uniform vec2 one_o_size;\n" +
"void main() {\n" +
"    const float e1 = 0.97938218133124;\n" +
"    const float e2 = 0.959189457109138;\n" +
"    const float e3 = 0.939413062813476;\n" +
"    const float e4 = 0.920044414629323;\n" +
"    const float e5 = 0.901075105721291;\n" +
"    const float e6 = 0.882496902584595;\n" +
"    const float e7 = 0.864301741471364;\n" +
"    const float allE = e1 + e2 + e3 + e4 + e5 + e6 + e7;\n" +
"    const float normalizer = 0.5 / (allE + 0.5);\n" +
"    vec2 textureCoordinate = textureCoordinate;\n" +
"    vec2 pointer = (texture2D(inputImageTexture1, textureCoordinate).yz * 2.0) - 1.0;\n" +
"    vec2 pointerRBack = -pointer;\n" +
"    vec4 acc = texture2D(inputImageTexture0, textureCoordinate);\n" +
"    vec2 ptrTexCoord = pointer * one_o_size + textureCoordinate;\n" +
"    vec2 ptrBackTexCoord = pointerRBack * one_o_size + textureCoordinate;\n" +
"    acc.rgb += e1 * (texture2D(inputImageTexture0, ptrTexCoord).xyz + texture2D(inputImageTexture0, ptrBackTexCoord).xyz);\n" +
"    pointer += (texture2D(inputImageTexture1, ptrTexCoord).yz * 2.0) - 1.0;\n" +
"    pointerRBack -= (texture2D(inputImageTexture1, ptrBackTexCoord).yz * 2.0) - 1.0;\n" +
"    ptrTexCoord = pointer * one_o_size + textureCoordinate;\n" +
"    ptrBackTexCoord = pointerRBack * one_o_size + textureCoordinate;" +
"    acc.rgb += e2 * (texture2D(inputImageTexture0, ptrTexCoord).xyz + texture2D(inputImageTexture0, ptrBackTexCoord).xyz);\n" +
"    pointer += (texture2D(inputImageTexture1, ptrTexCoord).yz * 2.0) - 1.0;\n" +
"    pointerRBack -= (texture2D(inputImageTexture1, ptrBackTexCoord).yz * 2.0) - 1.0;\n" +
"    ptrTexCoord = pointer * one_o_size + textureCoordinate;\n" +
"    ptrBackTexCoord = pointerRBack * one_o_size + textureCoordinate;" +
"    acc.rgb += e3 * (texture2D(inputImageTexture0, ptrTexCoord).xyz + texture2D(inputImageTexture0, ptrBackTexCoord).xyz);\n" +
"    pointer += (texture2D(inputImageTexture1, ptrTexCoord).yz * 2.0) - 1.0;\n" +
"    pointerRBack -= (texture2D(inputImageTexture1, ptrBackTexCoord).yz * 2.0) - 1.0;\n" +
"    ptrTexCoord = pointer * one_o_size + textureCoordinate;\n" +
"    ptrBackTexCoord = pointerRBack * one_o_size + textureCoordinate;" +
"    acc.rgb += e4 * (texture2D(inputImageTexture0, ptrTexCoord).xyz + texture2D(inputImageTexture0, ptrBackTexCoord).xyz);\n" +
"    pointer += (texture2D(inputImageTexture1, ptrTexCoord).yz * 2.0) - 1.0;\n" +
"    pointerRBack -= (texture2D(inputImageTexture1, ptrBackTexCoord).yz * 2.0) - 1.0;\n" +
"    ptrTexCoord = pointer * one_o_size + textureCoordinate;\n" +
"    ptrBackTexCoord = pointerRBack * one_o_size + textureCoordinate;" +
"    acc.rgb += e5 * (texture2D(inputImageTexture0, ptrTexCoord).xyz + texture2D(inputImageTexture0, ptrBackTexCoord).xyz);\n" +
"    pointer += (texture2D(inputImageTexture1, ptrTexCoord).yz * 2.0) - 1.0;\n" +
"    pointerRBack -= (texture2D(inputImageTexture1, ptrBackTexCoord).yz * 2.0) - 1.0;\n" +
"    ptrTexCoord = pointer * one_o_size + textureCoordinate;\n" +
"    ptrBackTexCoord = pointerRBack * one_o_size + textureCoordinate;" +
"    acc.rgb += e6 * (texture2D(inputImageTexture0, ptrTexCoord).xyz + texture2D(inputImageTexture0, ptrBackTexCoord).xyz);\n" +
"    pointer += (texture2D(inputImageTexture1, ptrTexCoord).yz * 2.0) - 1.0;\n" +
"    pointerRBack -= (texture2D(inputImageTexture1, ptrBackTexCoord).yz * 2.0) - 1.0;\n" +
"    ptrTexCoord = pointer * one_o_size + textureCoordinate;\n" +
"    ptrBackTexCoord = pointerRBack * one_o_size + textureCoordinate;" +
"    acc.rgb += e7 * (texture2D(inputImageTexture0, ptrTexCoord).xyz + texture2D(inputImageTexture0, ptrBackTexCoord).xyz);\n" +
"    gl_FragColor = vec4(acc.rgb * normalizer, acc.a);\n" +
"}\n"
    }
}
