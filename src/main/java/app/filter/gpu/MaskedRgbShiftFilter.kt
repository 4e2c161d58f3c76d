/*
 * Draws a layered RGB-split effect whose strength follows a grayscale mask image. setMaskDirectory
 * stores the mask path, newTextureReady uploads the mask lazily, and passShaderValues binds it to
 * texture unit 1 before each draw. The fragment shader applies three shifted, channel-split
 * samples in turn, each weighted by the inverted mask and by distance from the image center.
 * destroy frees the mask so a later frame can load it again.
 */
package app.filter.gpu

import android.opengl.GLES20
import e.e.a.c.j_2 as DecodedImage
import com.core.glcore.util.FileUtil
import com.core.glcore.util.ImageUtils
import com.core.glcore.util.TextureHelper
import n.a.a.b.b_2 as BeautyRenderer
import gpu.image.core.output.TextureFrame
import java.io.File

class MaskedRgbShiftFilter : BeautyRenderer() {
    private val centerUniformName = "center"
    private val ratioUniformName = "ratio"

    private var maskTexture = 0
    private var maskTextureLocation = 0
    private var centerLocation = 0
    private var ratioLocation = 0
    private var maskPath = ""

    private var maskLoaded = false

    fun setMaskDirectory(path: String) {
        // Only stores the path. The file is read on a later newTextureReady and only while no mask
        // texture exists, so a directory given after loading is ignored until destroy.
        maskPath = path + File.separator + "mask2.png"
    }

    override fun destroy() {
        super.destroy()
        if (maskTexture != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(maskTexture), 0)
            maskTexture = 0
        }
        maskLoaded = false
    }

    override fun getFragmentShader(): String {
        val builder = StringBuilder()
        builder.append("precision highp float;\n")
        builder.append("uniform sampler2D inputImageTexture0;\n")
        builder.append("uniform sampler2D inputImageTexture1;\n")
        builder.append("varying vec2 textureCoordinate;\n")
        builder.append("uniform vec2 center;\n")
        builder.append("uniform float ratio;\n\n")
        // With ra 0, Pos reduces to textureCoordinate minus (point - center), so each call samples
        // the image moved by a fixed vector. Red is read at Pos plus offset, blue at Pos minus
        // offset, and green and alpha at Pos. The weight d is 1 at the image center and 0 at
        // distance 0.5. Example: texCoord (0.5, 0.5) in the first call gives Pos (0.57, 0.6), a
        // distance of about 0.122 and d of about 0.756.
        builder.append("vec4 mappingWithRGBShifting(sampler2D inputTexture, float intensity, float backgroundMask, " +
                "vec2 textureCoordinate,                vec4 strColor, vec2 point, " +
                "vec2 center, float fAplha, float ra) {\n" +
                "   const float angle = -.785398163397448309615660845819875721;\n" +
                "   vec2 dir = point - textureCoordinate;\n" +
                "   vec2 Pos = center - dir;\n" +
                "   Pos -= dir * ra;\n" +
                "   vec2 offset = intensity * vec2(cos(angle), sin(angle));\n" +
                "   vec4 cr = texture2D(inputTexture, Pos + offset);\n" +
                "   vec4 cga = texture2D(inputTexture, Pos);\n" +
                "   vec4 cb = texture2D(inputTexture, Pos - offset);\n" +
                "   vec4 endColor = vec4(cr.r, cga.g, cb.b, cga.a);\n" +
                "   float d = (1.0 - (distance(Pos, vec2(0.5, 0.5)) * 2.0));\n" +
                "   strColor = mix(strColor, endColor, min(backgroundMask * d, fAplha));\n" +
                "   return strColor;\n" +
                "}\n")
        builder.append("\n")
        builder.append("void main() {\n")
        builder.append("    vec4 color = texture2D(inputImageTexture0, textureCoordinate);\n")
        // Inverting red makes dark mask areas take the full effect and white areas none.
        builder.append("    float maskColor = 1.0 - texture2D(inputImageTexture1, textureCoordinate).r;\n")
        // The three calls chain through color, so each shifted copy is laid over the result of the
        // earlier ones.
        builder.append("    vec2 newPoint = center + vec2(-0.07, -0.1);\n")
        builder.append("    color = mappingWithRGBShifting(inputImageTexture0, 0.02, maskColor, " +
                "textureCoordinate, color, newPoint, center, 1.0, ratio);\n")
        builder.append("    newPoint = center + vec2(0.05, -0.04);\n")
        builder.append("    color = mappingWithRGBShifting(inputImageTexture0, 0.005, maskColor, " +
                "textureCoordinate, color, newPoint, center, 1.0, ratio);\n")
        builder.append("    newPoint = center + vec2(-0.03, 0.08);\n")
        builder.append("    color = mappingWithRGBShifting(inputImageTexture0, 0.01, maskColor, " +
                "textureCoordinate, color, newPoint, center, 1.0, ratio);\n")
        builder.append("    gl_FragColor = color;\n")
        builder.append("}\n")
        return builder.toString()
    }

    override fun initShaderHandles() {
        super.initShaderHandles()
        maskTextureLocation = GLES20.glGetUniformLocation(programHandle, "inputImageTexture1")
        centerLocation = GLES20.glGetUniformLocation(programHandle, centerUniformName)
        ratioLocation = GLES20.glGetUniformLocation(programHandle, ratioUniformName)
    }

    override fun newTextureReady(textureId: Int, source: TextureFrame, newData: Boolean) {
        // This runs on every frame until a texture exists. If the file is missing, the check
        // repeats on the next frame.
        if (maskTexture == 0 && FileUtil.exist(maskPath)) {
            val maskImage = DecodedImage()
            ImageUtils.decodeMMCVImage(maskImage, maskPath)
            maskTexture = TextureHelper.bitmapToTexture(maskImage)
            maskLoaded = true
        }
        super.newTextureReady(textureId, source, newData)
    }

    override fun passShaderValues() {
        super.passShaderValues()
        // Without a mask this returns before setting the mask sampler, center and ratio, so those
        // uniforms keep whatever values the program already holds.
        if (!maskLoaded) {
            return
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture)
        GLES20.glUniform1i(maskTextureLocation, 1)

        GLES20.glUniform2f(centerLocation, 0.5f, 0.5f)
        // With ratio 0, the shader's dir * ra term drops out.
        GLES20.glUniform1f(ratioLocation, 0.0f)
    }
}
