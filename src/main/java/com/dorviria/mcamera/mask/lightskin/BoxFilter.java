/*
 * Supplies the GLSL shader pair for a nine-tap blur built on TexelSamplingFilter. The vertex
 * shader turns the texelWidthOffset and texelHeightOffset uniforms into four coordinate pairs, one
 * to four steps before and after each vertex's texture coordinate. The fragment shader averages
 * those eight reads with the centre read. Source alpha is dropped and the result is written as
 * opaque.
 */
package com.dorviria.mcamera.mask.lightskin;

import gpu.image.core.filter.TexelSamplingFilter;

/**
 * Box blur averaging the center texel with four offsets on each side along one direction.
 */
public class BoxFilter extends TexelSamplingFilter {

    public BoxFilter() {
        super();
    }

    @Override
    public String getFragmentShader() {
        // Nine samples are summed and scaled by 0.1111, close to 1/9, so each sample has equal
        // weight. For example, nine texels of red 0.9 give about 0.9999, so the output is not
        // exactly the input. Output alpha is fixed at 1.0 whatever the source alpha.
        return "precision mediump float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "varying vec4 textureShift_1;\n" +
                "varying vec4 textureShift_2;\n" +
                "varying vec4 textureShift_3;\n" +
                "varying vec4 textureShift_4;\n" +
                "void main() {\n" +
                "mediump vec3 sum = texture2D(inputImageTexture0, textureCoordinate).rgb;\n" +
                "    sum += texture2D(inputImageTexture0, textureShift_1.xy).rgb;\n" +
                "    sum += texture2D(inputImageTexture0, textureShift_1.zw).rgb;\n" +
                "    sum += texture2D(inputImageTexture0, textureShift_2.xy).rgb;\n" +
                "    sum += texture2D(inputImageTexture0, textureShift_2.zw).rgb;\n" +
                "    sum += texture2D(inputImageTexture0, textureShift_3.xy).rgb;\n" +
                "    sum += texture2D(inputImageTexture0, textureShift_3.zw).rgb;\n" +
                "    sum += texture2D(inputImageTexture0, textureShift_4.xy).rgb;\n" +
                "    sum += texture2D(inputImageTexture0, textureShift_4.zw).rgb;\n" +
                " \n" +
                "    gl_FragColor = vec4(sum * 0.1111, 1.0);\n" +
                "}\n";
    }

    @Override
    public String getVertexShader() {
        // Each textureShift vector holds the minus-side coordinate in xy and the plus-side
        // coordinate in zw. With texelWidthOffset 1/720 and texelHeightOffset 0, the taps land at
        // ±1/720 through ±4/720 in x only. The offsets are linear in the coordinate, so
        // interpolating them across the triangle gives exact per-fragment positions.
        return "attribute vec4 position;\n" +
                "attribute vec2 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec4 textureShift_1;\n" +
                "varying vec4 textureShift_2;\n" +
                "varying vec4 textureShift_3;\n" +
                "varying vec4 textureShift_4;\n" +
                "uniform float texelWidthOffset;\n" +
                "uniform float texelHeightOffset;\n" +
                "\n" +
                "void main() {\n" +
                "    textureCoordinate = inputTextureCoordinate;\n" +
                "    gl_Position = position;\n" +
                "    vec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n" +
                "    textureShift_1 = vec4(inputTextureCoordinate.st - singleStepOffset, inputTextureCoordinate.st + singleStepOffset);\n" +
                "    textureShift_2 = vec4(inputTextureCoordinate.st - 2.0 * singleStepOffset, inputTextureCoordinate.st + 2.0 * singleStepOffset);\n" +
                "    textureShift_3 = vec4(inputTextureCoordinate.st - 3.0 * singleStepOffset, inputTextureCoordinate.st + 3.0 * singleStepOffset);\n" +
                "    textureShift_4 = vec4(inputTextureCoordinate.st - 4.0 * singleStepOffset, inputTextureCoordinate.st + 4.0 * singleStepOffset);\n" +
                "}\n";
    }
}
