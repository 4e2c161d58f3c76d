/*
 * Reads the eight neighbours of each pixel one texel apart as Rec. 601 luma and applies the 3x3
 * Sobel kernels. The sums are scaled by 1/4, so each gradient stays within -1..1. For example,
 * with black on the left column and white on the right, gx = (1+2+1)·0.25 = 1 and gy = 0, which is
 * written as (1, 0, 0.5).
 */
package filter.shader

import android.opengl.GLES20
import n.a.a.b.b_2

/**
 * Sobel gradient of the luminance, written as its structure tensor: red gx², green gy², blue
 * gx·gy (scaled from -1..1 to 0..1), so that the blur after it can average directions.
 */
class ComicSobelFilter : b_2() {
    private var texelLocation = 0

    override fun initShaderHandles() {
        super.initShaderHandles()
        // Looked up once with the program's other handles; passShaderValues sends the value on
        // each draw.
        texelLocation = GLES20.glGetUniformLocation(programHandle, "texel")
    }

    override fun passShaderValues() {
        super.passShaderValues()
        // A texel is 1/width by 1/height, so an offset of 1 steps one pixel; a 640x480 input gives
        // (0.0015625, 0.0020833). A zero size gives 0, so every tap reads the centre pixel and the
        // gradients are zero.
        GLES20.glUniform2f(texelLocation, if (width > 0) 1.0f / width else 0f, if (height > 0) 1.0f / height else 0f)
    }

    override fun getFragmentShader(): String {
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "uniform vec2 texel;\n" +
                "varying vec2 textureCoordinate;\n" +
                "float luma(vec2 offset) {\n" +
                "    return dot(texture2D(inputImageTexture0, textureCoordinate + offset * texel).rgb, vec3(0.299, 0.587, 0.114));\n" +
                "}\n" +
                "void main() {\n" +
                "    float tl = luma(vec2(-1.0, -1.0));\n" +
                "    float t = luma(vec2(0.0, -1.0));\n" +
                "    float tr = luma(vec2(1.0, -1.0));\n" +
                "    float l = luma(vec2(-1.0, 0.0));\n" +
                "    float r = luma(vec2(1.0, 0.0));\n" +
                "    float bl = luma(vec2(-1.0, 1.0));\n" +
                "    float b = luma(vec2(0.0, 1.0));\n" +
                "    float br = luma(vec2(1.0, 1.0));\n" +
                "    float gx = ((tr + 2.0 * r + br) - (tl + 2.0 * l + bl)) * 0.25;\n" +
                "    float gy = ((bl + 2.0 * b + br) - (tl + 2.0 * t + tr)) * 0.25;\n" +
                "    gl_FragColor = vec4(gx * gx, gy * gy, gx * gy * 0.5 + 0.5, 1.0);\n" +
                "}\n"
    }
}
