/*
 * Draws an animated water look over the input, multiplied at the end by an overlay texture. A
 * rippling mirrored band appears where textureCoordinate.y is near 1, and a procedural light
 * pattern covers the rest. A small red-channel shift applies everywhere. UnderWaterFilter sets
 * maskPath, and newTextureReady uploads that image on the first frame where the file exists.
 * passShaderValues then binds it to unit 1 each draw, with elapsed seconds, fixed wave constants
 * and the frame size.
 */
package filter.underwater

import android.opengl.GLES20
import e.e.a.c.j_2 as DecodedImage
import com.core.glcore.util.FileUtil
import com.core.glcore.util.ImageUtils
import com.core.glcore.util.TextureHelper
import n.a.a.b.b_2 as BeautyRenderer
import gpu.image.core.output.TextureFrame

class WaterWaveFilter : BeautyRenderer() {

    private var maskTextureLocation = 0
    private var timeLocation = 0
    private var scaleLocation = 0
    private var speedLocation = 0
    private var frequencyLocation = 0
    private var widthLocation = 0
    private var heightLocation = 0
    /**
     * Zero means not yet loaded. A nonzero value stops reloading, so a later maskPath change has
     * no effect until destroy resets it.
     */
    private var maskTexture = 0
    private var endTime = 0L

    private val timeUniformName = "iTime"
    private val scaleUniformName = "scale"
    private val speedUniformName = "speed"
    private val frequencyUniformName = "frequency"
    private val widthUniformName = "width"
    private val heightUniformName = "height"

    var maskPath = ""
    /**
     * Captured at construction; under UnderWaterFilter's lazy delegate, that is the first time
     * applyMode touches the filter.
     */
    private var startTime = System.currentTimeMillis()

    override fun destroy() {
        super.destroy()
        if (maskTexture != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(maskTexture), 0)
            maskTexture = 0
        }
    }

    override fun getFragmentShader(): String? {
        // unpremultiply keeps alpha at least 0.00001 to avoid dividing by zero. blendBaseAlpha
        // mixes the source and the blend result by the backdrop's alpha, then composites
        // source-over. Overlay is 2sb below b 0.5 and a screen above it; for example, b 0.25 and s
        // 0.8 give 0.4.
        val builder = StringBuilder()
            .append("#define F length(0.5 - fract(lightColor.xyw = lightColor.xyw * mat3(vec3(-2.0, -1.0, 2.0), vec3(3.0, -2.0, 1.0), vec3(1.0, 2.0, 2.0)) *\n" +
                    "precision highp float;\n" +
                    "uniform sampler2D inputImageTexture0;\n" +
                    "uniform sampler2D inputImageTexture1;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform float iTime;\n" +
                    "uniform float scale;\n" +
                    "uniform float speed;\n" +
                    "uniform float frequency;\n" +
                    "uniform float width;\n" +
                    "uniform float height;\n" +
                    "const float angle = -0.785398163397448309615660845819875721;\n\n")
            .append("vec4 unpremultiply(vec4 s) {\n" +
                    "   return vec4(s.rgb / max(s.a, 0.00001), s.a);\n" +
                    "}\n\n" +
                    "vec4 premultiply(vec4 s) {\n" +
                    "   return vec4(s.rgb * s.a, s.a);\n" +
                    "}\n\n" +
                    "vec4 normalBlend(vec4 Cb, vec4 Cs) {\n" +
                    "   vec4 dst = premultiply(Cb);\n" +
                    "   vec4 src = premultiply(Cs);\n" +
                    "   return unpremultiply(src + dst * (1.0 - src.a));\n" +
                    "}\n")
            .append("\n" + "vec4 blendBaseAlpha(vec4 Cb, vec4 Cs, vec4 B) {\n" +
                    "   vec4 Cr = vec4((1.0 - Cb.a) * Cs.rgb + Cb.a * clamp(B.rgb, 0.0, 1.0), Cs.a);\n" +
                    "   return normalBlend(Cb, Cr);\n" +
                    "}\n")
            .append("\n" + "float overlayBlendSingleChannel(float b, float s) {\n" +
                    "   return b < 0.5 ? (2.0 * s * b) : (1.0 - 2.0 * (1.0 - b) * (1.0 - s));\n" +
                    "}\n")
            .append("\n" + "vec4 overlayBlend(vec4 Cb, vec4 Cs) {\n" +
                    "   vec4 B = vec4(overlayBlendSingleChannel(Cb.r, Cs.r), overlayBlendSingleChannel(Cb.g, Cs.g), overlayBlendSingleChannel(Cb.b, Cs.b), Cs.a);\n" +
                    "   return blendBaseAlpha(Cb, Cs, B);\n" +
                    "}\n")
        builder.append("\n")
        // In main, R is the frame size in pixels and U is the pixel position with y flipped.
        builder.append(
            "vec4 multiplyBlend(vec4 cb, vec4 cs){\n" +
                    "  vec4 B = clamp(vec4(cb.rgb * cs.rgb, cs.a), vec4(0.0), vec4(1.0));\n" +
                    "  return blendBaseAlpha(cb, cs, B);\n" +
                    "}\n")
            .append("\n")
            .append("void main() {\n")
            .append("    vec2 R = vec2(width, height);\n")
        // With scale 20, p.y is about 20 * U.y / height. r falls from about 0.82 at U.y 0 to about
        // 0.30 at U.y equal to height. i.x numbers the unit columns of p.
        builder.append("    vec2 U = vec2(textureCoordinate.x, 1.0 - textureCoordinate.y) * R;\n")
            .append("    vec2 p = scale * (U + U / R) / R.y;\n")
            .append("    float r = 0.5 * exp(1.0 * (0.5 - U.y / R.y));\n")
            .append("    vec2 i = ceil(p);\n")
        // R is reused as the per-column wave offset. The band test checks p.y minus that offset
        // against 5. At textureCoordinate.y 0.8, p.y is about 4 and r about 0.67, so the value
        // stays between 3.3 and 4.7 and the pixel is inside. At 0.7, p.y is about 6, so the pixel
        // is outside.
        builder.append("    R = r * sin(iTime * speed + i.x * frequency + vec2(1.6, 0.0));\n")
            .append("    float reflactionY = 0.25;\n")
            .append("    float intensity;\n")
            .append("    vec2 uv = textureCoordinate;\n")
        builder.append("    vec4 waterColor = vec4(1.0);\n")
            .append("    vec4 lightColor = vec4(0.0);\n")
            .append("    if ((p - R).y < 5.0) {\n")
            .append("        float oy = 1.0 - uv.y;\n")
        // These steps map y to 1.5 - y plus a sine wobble of up to 0.03, which mirrors about 0.75:
        // y 0.9 samples near 0.6.
        builder.append("        uv.y = 2.0 * reflactionY - (1.0 - uv.y);\n")
            .append("        uv.y = uv.y + sin(1.0 / (oy - reflactionY) + iTime * 10.0) * 0.03;\n")
            .append("        uv.y = 1.0 - uv.y;\n")
            .append("        intensity = 0.01;\n")
        // Assigning lightColor = vec4(iTime * 0.5) inside sin leaves that time in z and w. Because
        // the sin term is multiplied by 0.0, the scale is exactly 0.5, and xy become U / 400 for
        // the F macro.
        builder.append("    } else {\n")
            .append("        vec2 p = U;\n")
            .append("        lightColor.xy = p * (sin(lightColor = vec4(iTime * 0.5)).w * 0.0 + 0.5) / 2e2;\n")
            .append("        lightColor = pow(min(min(F.5)), F.4))), F.3))), 7.0) * 25.0 + vec4(0.0, 0.35, 0.5, 1.0);\n")
        builder.append("        lightColor.a = 0.5;\n")
            .append("        intensity = 0.005;\n")
            .append("    };\n")
            .append("    vec2 offset = intensity * vec2(cos(angle), sin(angle));\n")
        // Inside the band, lightColor has alpha 0, so overlayBlend returns color unchanged.
        builder.append("    vec4 cr = texture2D(inputImageTexture0, uv + offset);\n")
            .append("    vec4 cga = texture2D(inputImageTexture0, uv);\n")
            .append("    vec4 color = vec4(cr.r, cga.g, cga.b, 1.0) * waterColor;\n")
            .append("    color = overlayBlend(color, lightColor);\n")
        // Because color has alpha 1, the result is the product color * overlay mixed over color by
        // the overlay's alpha. Where that alpha is 0 the shifted image passes through; at 1 it is
        // fully multiplied.
        builder.append("    vec4 dst = unpremultiply(texture2D(inputImageTexture1, textureCoordinate));\n")
            .append("    gl_FragColor = multiplyBlend(color, dst);\n")
            .append("}\n")
        return builder.toString()
    }

    override fun initShaderHandles() {
        super.initShaderHandles()
        maskTextureLocation = GLES20.glGetUniformLocation(programHandle, "inputImageTexture1")
        timeLocation = GLES20.glGetUniformLocation(programHandle, timeUniformName)
        scaleLocation = GLES20.glGetUniformLocation(programHandle, scaleUniformName)
        speedLocation = GLES20.glGetUniformLocation(programHandle, speedUniformName)
        frequencyLocation = GLES20.glGetUniformLocation(programHandle, frequencyUniformName)
        widthLocation = GLES20.glGetUniformLocation(programHandle, widthUniformName)
        heightLocation = GLES20.glGetUniformLocation(programHandle, heightUniformName)
    }

    override fun newTextureReady(textureId: Int, source: TextureFrame, newData: Boolean) {
        if (maskTexture == 0 && FileUtil.exist(maskPath)) {
            val maskImage = DecodedImage()
            ImageUtils.decodeMMCVImage(maskImage, maskPath)
            maskTexture = TextureHelper.bitmapToTexture(maskImage)
        }
        super.newTextureReady(textureId, source, newData)
    }

    override fun passShaderValues() {
        super.passShaderValues()
        if (maskTexture != 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture)
            GLES20.glUniform1i(maskTextureLocation, 1)
        }
        // An end time of 0 means the animation follows the current clock
        if (endTime == 0L) {
            GLES20.glUniform1f(timeLocation, (System.currentTimeMillis() - startTime) / 1000.0f)
        } else {
            GLES20.glUniform1f(timeLocation, (endTime - startTime) / 1000.0f)
        }
        // Scale, speed and frequency are fixed, so only time and frame size change between draws.
        GLES20.glUniform1f(scaleLocation, 20.0f)
        GLES20.glUniform1f(speedLocation, 4.0f)
        GLES20.glUniform1f(frequencyLocation, 0.05f)
        GLES20.glUniform1f(widthLocation, width.toFloat())
        GLES20.glUniform1f(heightLocation, height.toFloat())
    }
}
