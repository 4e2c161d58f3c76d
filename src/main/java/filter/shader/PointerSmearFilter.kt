/*
 * Darkens a second image along trails traced through a field of offset vectors stored in the first
 * image. Each fragment reads its value and vector from texture 0, then walks nine steps forward
 * and nine steps backward along the vectors. It adds up the values it meets with decreasing
 * weights and uses the normalised sum to scale the colour of texture 1. The only extra uniform is
 * the reciprocal image size, which is resolved when handles are initialised and uploaded with the
 * other shader values.
 */
package filter.shader

import android.opengl.GLES20
import n.a.a.b.h_2

/**
 * For compositing, smoothstep over 0..0.8 of the normalised sum gives finale. With a = 1 - finale,
 * the red channel of texture 1 is multiplied by 1 - a^3 and green and blue by 1 - a^2, while alpha
 * is kept. For example, finale 0.5 gives red x0.875 and green and blue x0.75, and finale 0 turns
 * the pixel black.
 */
class PointerSmearFilter: h_2(2) {

    /**
     * This string is put into the shader source as the uniform's name, so the location lookup and
     * the GLSL declaration always use the same name.
     */
    private val sizeUniformName = "one_o_size"
    private var sizeUniformLocation = 0

    /**
     * Resolves the size uniform against programHandle after the base handles; until this runs, the
     * location stays 0.
     */
    override fun initShaderHandles() {
        super.initShaderHandles()
        sizeUniformLocation = GLES20.glGetUniformLocation(programHandle, sizeUniformName)
    }

    override fun passShaderValues() {
        super.passShaderValues()
        // Uploads the texel size so a vector in pixels becomes a texture-coordinate offset. For a
        // 1080 by 1920 image, one unit moves about 0.000926 horizontally and 0.000521 vertically.
        GLES20.glUniform2f(sizeUniformLocation, 1.0f / width,  1.0f / height)
    }


    /**
     * Each texel of texture 0 holds a value in x and a vector in yz, mapped from 0..1 to -1..1
     * pixels, so 0.5 means no move. The forward walk adds the vector found at each sample, and the
     * backward walk subtracts it. allE equals the sum of e1..e9, so with every x at most 1 the
     * total is at most 1 + 2*allE, and 0.5/(allE+0.5) maps it into 0..1.
     */
    override fun getFragmentShader(): String {
        return """precision highp float;
uniform sampler2D inputImageTexture0;
uniform sampler2D inputImageTexture1;
varying vec2 textureCoordinate;
uniform vec2 $sizeUniformName;
void main() {
    const float e1 = 0.985636560140371;
    const float e2 = 0.971479428685342;
    const float e3 = 0.957525642336553;
    const float e4 = 0.943772280358799;
    const float e5 = 0.93021646396868;
    const float e6 = 0.916855355732029;
    const float e7 = 0.903686158969993;
    const float e8 = 0.890706117173648;
    const float e9 = 0.87791251342702;
    const float allE = 8.377790520792435;
    const float allE05 = allE + 0.5;
    const float normalizer = 0.5 / allE05;    vec2 textureCoordinate = textureCoordinate;
    vec4 texel = texture2D(inputImageTexture0, textureCoordinate);
    vec2 pointer = texel.yz * 2.0 - 1.0;
    vec2 pointerRBack = -pointer;
    float acc = texel.x;;
    vec4 texelPtr = texture2D(inputImageTexture0, pointer * $sizeUniformName + textureCoordinate);
    vec4 texelPtrBack = texture2D(inputImageTexture0, pointerRBack * $sizeUniformName + textureCoordinate);
    acc += (e1 * (texelPtr.x + texelPtrBack.x));
    pointer += (texelPtr.yz * 2.0 - 1.0);
    pointerRBack += -(texelPtrBack.yz * 2.0 - 1.0);
    texelPtr = texture2D(inputImageTexture0, pointer * $sizeUniformName + textureCoordinate);
    texelPtrBack = texture2D(inputImageTexture0, pointerRBack * $sizeUniformName + textureCoordinate);
    acc += (e2 * (texelPtr.x + texelPtrBack.x));
    pointer += (texelPtr.yz * 2.0 - 1.0);
    pointerRBack += -(texelPtrBack.yz * 2.0 - 1.0);
    texelPtr = texture2D(inputImageTexture0, pointer * $sizeUniformName + textureCoordinate);
    texelPtrBack = texture2D(inputImageTexture0, pointerRBack * $sizeUniformName + textureCoordinate);
    acc += (e3 * (texelPtr.x + texelPtrBack.x));
    pointer += (texelPtr.yz * 2.0 - 1.0);
    pointerRBack += -(texelPtrBack.yz * 2.0 - 1.0);
    texelPtr = texture2D(inputImageTexture0, pointer * $sizeUniformName + textureCoordinate);
    texelPtrBack = texture2D(inputImageTexture0, pointerRBack * $sizeUniformName + textureCoordinate);
    acc += (e4 * (texelPtr.x + texelPtrBack.x));
    pointer += (texelPtr.yz * 2.0 - 1.0);
    pointerRBack += -(texelPtrBack.yz * 2.0 - 1.0);
    texelPtr = texture2D(inputImageTexture0, pointer * $sizeUniformName + textureCoordinate);
    texelPtrBack = texture2D(inputImageTexture0, pointerRBack * $sizeUniformName + textureCoordinate);
    acc += (e5 * (texelPtr.x + texelPtrBack.x));
    pointer += (texelPtr.yz * 2.0 - 1.0);
    pointerRBack += -(texelPtrBack.yz * 2.0 - 1.0);
    texelPtr = texture2D(inputImageTexture0, pointer * $sizeUniformName + textureCoordinate);
    texelPtrBack = texture2D(inputImageTexture0, pointerRBack * $sizeUniformName + textureCoordinate);
    acc += (e6 * (texelPtr.x + texelPtrBack.x));
    pointer += (texelPtr.yz * 2.0 - 1.0);
    pointerRBack += -(texelPtrBack.yz * 2.0 - 1.0);
    texelPtr = texture2D(inputImageTexture0, pointer * $sizeUniformName + textureCoordinate);
    texelPtrBack = texture2D(inputImageTexture0, pointerRBack * $sizeUniformName + textureCoordinate);
    acc += (e7 * (texelPtr.x + texelPtrBack.x));
    pointer += (texelPtr.yz * 2.0 - 1.0);
    pointerRBack += -(texelPtrBack.yz * 2.0 - 1.0);
    texelPtr = texture2D(inputImageTexture0, pointer * $sizeUniformName + textureCoordinate);
    texelPtrBack = texture2D(inputImageTexture0, pointerRBack * $sizeUniformName + textureCoordinate);
    acc += (e8 * (texelPtr.x + texelPtrBack.x));
    pointer += (texelPtr.yz * 2.0 - 1.0);
    pointerRBack += -(texelPtrBack.yz * 2.0 - 1.0);
    texelPtr = texture2D(inputImageTexture0, pointer * $sizeUniformName + textureCoordinate);
    texelPtrBack = texture2D(inputImageTexture0, pointerRBack * $sizeUniformName + textureCoordinate);
    acc += (e9 * (texelPtr.x + texelPtrBack.x));
    float finale = smoothstep(0.0, 0.8, acc * normalizer);
    vec4 composite = texture2D(inputImageTexture1, textureCoordinate);
    float overlayeralfa = 1.0 - finale;
    float overlayeralfa2 = overlayeralfa * overlayeralfa;
    composite.xyz *= (1.0 - vec3(overlayeralfa2 * overlayeralfa, overlayeralfa2, overlayeralfa2));
    gl_FragColor = composite;
}
"""
    }

}
