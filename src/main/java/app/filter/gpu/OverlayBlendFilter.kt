/*
 * Tints the input image with three full-frame images read from an overlays folder: one uses an
 * overlay blend and two use soft-light blends, each at an opacity set through setAlphas.
 * setDirectory clears the loaded flags, deletes any held textures and points at the new files.
 * newTextureReady then decodes and uploads each file that exists, and passShaderValues binds the
 * three textures and alphas only once all three are loaded. destroy frees the textures and clears
 * the flags. In the shader each layer keeps its colour, but its alpha is replaced by the matching
 * uniform.
 */
package app.filter.gpu

import android.opengl.GLES20
import com.core.glcore.util.FileUtil
import com.core.glcore.util.ImageUtils
import com.core.glcore.util.TextureHelper
import e.e.a.c.j_2
import gl.filter.BlendShaderLib
import java.io.File
import n.a.a.b.b_2
import n.a.a.d.a_2

class OverlayBlendFilter : b_2() {
    val overlayAlphaName = "overlayAlpha"
    val noiseAlphaName = "noiseAlpha"
    val underlayAlphaName = "underlayAlpha"
    /**
     * softLight1 goes to inputImageTexture2, which the shader reads as noiseColor under
     * noiseAlpha; softLight2 goes to inputImageTexture3 under underlayAlpha.
     */
    var overlayTextureLocation = 0
    var softLight1Location = 0
    var softLight2Location = 0
    var overlayAlphaLocation = 0
    var noiseAlphaLocation = 0
    var underlayAlphaLocation = 0
    /**
     * Opacities start at 0.0, change only through setAlphas and are sent by passShaderValues.
     */
    var overlayAlphaValue = 0.0f
    var noiseAlphaValue = 0.0f
    var underlayAlphaValue = 0.0f
    var overlayLoaded = false
    var softLight1Loaded = false
    var softLight2Loaded = false
    var overlayPath = ""
    var softLight1Path = ""
    var softLight2Path = ""
    /**
     * GL texture ids, where 0 means none is held; newTextureReady only loads into a slot that is
     * 0.
     */
    var overlayTexture = 0
    var softLight1Texture = 0
    var softLight2Texture = 0

    override fun getFragmentShader(): String {
        val builder = StringBuilder()
        builder.append("precision highp float;\n")
        builder.append("uniform sampler2D inputImageTexture0;\n")
        builder.append("uniform sampler2D inputImageTexture1;\n")
        builder.append("uniform sampler2D inputImageTexture2;\n")
        builder.append("uniform sampler2D inputImageTexture3;\n")
        builder.append("varying vec2 textureCoordinate;\n")
        builder.append("uniform float overlayAlpha;\n")
        builder.append("uniform float noiseAlpha;\n")
        builder.append("uniform float underlayAlpha;\n")
        builder.append("\n")
        builder.append("vec4 premultiply(vec4 s) {\n")
        builder.append("   return vec4(s.rgb * s.a, s.a);\n")
        builder.append("}\n")
        builder.append("\n")
        builder.append("vec4 unpremultiply(vec4 s) {\n")
        builder.append("   return vec4(s.rgb / max(s.a, 0.00001), s.a);\n")
        builder.append("}\n")
        builder.append("\n")
        // blendBaseAlpha below calls normalBlend, which only this inserted library text can
        // supply, so the insertion has to stay above it.
        builder.append(BlendShaderLib.build(BlendShaderLib.blendSource, false, 1))
        builder.append("\n")
        // blendBaseAlpha fades between the plain layer colour and the blend result B by the base
        // alpha: a base with Cb.a 1 uses clamped B alone, and a base with Cb.a 0 uses Cs.rgb. The
        // result carries Cs.a, the uniform opacity, into normalBlend.
        builder.append("vec4 blendBaseAlpha(vec4 Cb, vec4 Cs, vec4 B) {\n")
        builder.append("   vec4 Cr = vec4((1.0 - Cb.a) * Cs.rgb + Cb.a * clamp(B.rgb, 0.0, 1.0), Cs.a);\n")
        builder.append("   return normalBlend(Cb, Cr);\n")
        builder.append("}\n")
        builder.append("\n")
        // Overlay per channel: b 0.25 with s 0.6 gives 2 * 0.6 * 0.25 = 0.3, while b 0.75 with s
        // 0.6 gives 1 - 2 * 0.25 * 0.4 = 0.8.
        builder.append("float overlayBlendSingleChannel(float b, float s) {\n")
        builder.append("   return b < 0.5 ? (2.0 * s * b) : (1.0 - 2.0 * (1.0 - b) * (1.0 - s));\n")
        builder.append("}\n")
        builder.append("\n")
        builder.append("vec4 overlayBlend(vec4 Cb, vec4 Cs) {\n")
        builder.append("   vec4 B = vec4(overlayBlendSingleChannel(Cb.r, Cs.r), overlayBlendSingleChannel(Cb.g, Cs.g), overlayBlendSingleChannel(Cb.b, Cs.b), Cs.a);\n")
        builder.append("   return blendBaseAlpha(Cb, Cs, B);\n")
        builder.append("}\n")
        builder.append("\n")
        // D is a cubic up to b 0.25 and sqrt above it. In softLightBlendSingleChannel, b 0.64 with
        // s 0.75 gives D 0.8 and a result of 0.64 + 0.5 * 0.16 = 0.72. An s below 0.5 lowers b
        // instead, and s 0.5 leaves it unchanged.
        builder.append("float softLightBlendSingleChannelD(float b) {\n")
        builder.append("   return b <= 0.25 ? (((16.0 * b - 12.0) * b + 4.0) * b): sqrt(b);\n")
        builder.append("}\n")
        builder.append("\n")
        builder.append("float softLightBlendSingleChannel(float b, float s) {\n")
        builder.append("   return s < 0.5 ? (b - (1.0 - 2.0 * s) * b * (1.0 - b)) : (b + (2.0 * s - 1.0) * (softLightBlendSingleChannelD(b) - b));\n")
        builder.append("}\n")
        builder.append("\n")
        builder.append("vec4 softLightBlend(vec4 Cb, vec4 Cs) {\n")
        builder.append("   vec4 B = vec4(softLightBlendSingleChannel(Cb.r, Cs.r), softLightBlendSingleChannel(Cb.g, Cs.g), softLightBlendSingleChannel(Cb.b, Cs.b), Cs.a);\n")
        builder.append("   return blendBaseAlpha(Cb, Cs, B);\n")
        builder.append("}\n")
        builder.append("\n")
        builder.append("void main() {\n")
        builder.append("    vec4 color = texture2D(inputImageTexture0, textureCoordinate);\n")
        builder.append("    vec4 overlayColor = texture2D(inputImageTexture1, textureCoordinate);\n")
        builder.append("    vec4 noiseColor = texture2D(inputImageTexture2, textureCoordinate);\n")
        builder.append("    vec4 softlightColor = texture2D(inputImageTexture3, textureCoordinate);\n")
        // The images' own alpha is discarded, so each layer's strength comes only from its
        // uniform. The overlay goes first, then the two soft-light layers are applied to the
        // running result.
        builder.append("    overlayColor.a = overlayAlpha;\n")
        builder.append("    noiseColor.a = noiseAlpha;\n")
        builder.append("    softlightColor.a = underlayAlpha;\n")
        builder.append("    color = overlayBlend(color, overlayColor);\n")
        builder.append("    color = softLightBlend(color, noiseColor);\n")
        builder.append("    color = softLightBlend(color, softlightColor);\n")
        builder.append("    gl_FragColor = color;\n")
        builder.append("}\n")
        return builder.toString()
    }

    override fun initShaderHandles() {
        super.initShaderHandles()
        overlayTextureLocation = GLES20.glGetUniformLocation(programHandle, "inputImageTexture1")
        softLight1Location = GLES20.glGetUniformLocation(programHandle, "inputImageTexture2")
        softLight2Location = GLES20.glGetUniformLocation(programHandle, "inputImageTexture3")
        overlayAlphaLocation = GLES20.glGetUniformLocation(programHandle, overlayAlphaName)
        noiseAlphaLocation = GLES20.glGetUniformLocation(programHandle, noiseAlphaName)
        underlayAlphaLocation = GLES20.glGetUniformLocation(programHandle, underlayAlphaName)
    }

    // Uploads each overlay image once its file exists and no texture is held yet.
    override fun newTextureReady(index: Int, source: a_2?, updated: Boolean) {
        // Each file is uploaded once, and a missing file is tried again on every later call;
        // passShaderValues stays idle until all three are loaded.
        if (overlayTexture == 0 && FileUtil.exist(overlayPath)) {
            val image = j_2()
            ImageUtils.decodeMMCVImage(image, overlayPath)
            overlayTexture = TextureHelper.bitmapToTexture(image)
            overlayLoaded = true
        }
        if (softLight1Texture == 0 && FileUtil.exist(softLight1Path)) {
            val image = j_2()
            ImageUtils.decodeMMCVImage(image, softLight1Path)
            softLight1Texture = TextureHelper.bitmapToTexture(image)
            softLight1Loaded = true
        }
        if (softLight2Texture == 0 && FileUtil.exist(softLight2Path)) {
            val image = j_2()
            ImageUtils.decodeMMCVImage(image, softLight2Path)
            softLight2Texture = TextureHelper.bitmapToTexture(image)
            softLight2Loaded = true
        }
        super.newTextureReady(index, source, updated)
    }

    override fun passShaderValues() {
        super.passShaderValues()
        // Textures go to units 1 to 3 and each sampler uniform is given the same unit number;
        // nothing is sent until all three flags are true.
        if (overlayLoaded && softLight1Loaded && softLight2Loaded) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTexture)
            GLES20.glUniform1i(overlayTextureLocation, 1)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, softLight1Texture)
            GLES20.glUniform1i(softLight1Location, 2)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, softLight2Texture)
            GLES20.glUniform1i(softLight2Location, 3)
            GLES20.glUniform1f(overlayAlphaLocation, overlayAlphaValue)
            GLES20.glUniform1f(noiseAlphaLocation, noiseAlphaValue)
            GLES20.glUniform1f(underlayAlphaLocation, underlayAlphaValue)
        }
    }

    /**
     * Resets state so the next newTextureReady loads from the new folder. It calls
     * glDeleteTextures, so it needs a current GL context; ids of 0 are ignored by GL.
     */
    fun setDirectory(path: String) {
        overlayLoaded = false
        softLight1Loaded = false
        softLight2Loaded = false
        overlayPath = path + File.separator + "overlays/1.Overlay.png"
        softLight1Path = path + File.separator + "overlays/2.SoftLight.png"
        softLight2Path = path + File.separator + "overlays/3.SoftLight.png"
        GLES20.glDeleteTextures(3, intArrayOf(overlayTexture, softLight1Texture, softLight2Texture), 0)
        overlayTexture = 0
        softLight1Texture = 0
        softLight2Texture = 0
    }

    /**
     * Values are only stored here; they reach the shader on the next passShaderValues once all
     * three textures are loaded.
     */
    fun setAlphas(overlayAlpha: Float, noiseAlpha: Float, underlayAlpha: Float) {
        overlayAlphaValue = overlayAlpha
        noiseAlphaValue = noiseAlpha
        underlayAlphaValue = underlayAlpha
    }

    override fun destroy() {
        super.destroy()
        // Each id is zeroed after deletion, so a second destroy skips it and a later
        // newTextureReady treats it as absent.
        if (overlayTexture != 0) {
            val textures = intArrayOf(overlayTexture)
            GLES20.glDeleteTextures(1, textures, 0)
            overlayTexture = 0
        }
        if (softLight1Texture != 0) {
            val textures = intArrayOf(softLight1Texture)
            GLES20.glDeleteTextures(1, textures, 0)
            softLight1Texture = 0
        }
        if (softLight2Texture != 0) {
            val textures = intArrayOf(softLight2Texture)
            GLES20.glDeleteTextures(1, textures, 0)
            softLight2Texture = 0
        }
        overlayLoaded = false
        softLight1Loaded = false
        softLight2Loaded = false
    }
}
