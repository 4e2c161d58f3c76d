/*
 * Draws the input image with four mask images layered over it. Each mask is sampled at a position
 * shifted by a point that is rotated around a fixed centre. setDirectory sets the mask paths, and
 * newTextureReady decodes and uploads any mask file that exists while its texture id is still 0.
 * passShaderValues binds the four textures and sets fixed uniform values only once all four loaded
 * flags are true. The fragment shader blends the masks in the order inputImageTexture3, 1, 2, 4,
 * each on top of the running result, and destroy deletes the textures and clears the flags so a
 * later newTextureReady uploads them again.
 */
package app.filter.gpu

import android.opengl.GLES20
import com.core.glcore.util.FileUtil
import com.core.glcore.util.ImageUtils
import com.core.glcore.util.TextureHelper
import e.e.a.c.j_2
import java.io.File
import n.a.a.b.b_2
import n.a.a.d.a_2

class MaskMappingFilter : b_2() {
    /**
     * Uniform names looked up by initShaderHandles; each must match a declaration in the
     * getFragmentShader text exactly, including the capital M in Mod.
     */
    val textureIndexName = "textureIndex"
    val pointName = "point"
    val centerName = "center"
    val circleName = "circle"
    val speedName = "speed"
    val ratioName = "ratio"
    val dirName = "dir"
    val modName = "Mod"
    /**
     * Locations are 0 until initShaderHandles fills them from programHandle; a name the program
     * does not expose yields -1, and glUniform calls on -1 do nothing.
     */
    var mask1Location = 0
    var mask2Location = 0
    var mask3Location = 0
    var mask4Location = 0
    var textureIndexLocation = 0
    var pointLocation = 0
    var centerLocation = 0
    var circleLocation = 0
    var speedLocation = 0
    var ratioLocation = 0
    var dirLocation = 0
    var modLocation = 0
    /**
     * Set only by setDirectory. A path is only read while its texture id is 0, so a new directory
     * given after a mask is uploaded is not picked up until destroy zeroes the ids.
     */
    var mask1Path = ""
    var mask2Path = ""
    var mask3Path = ""
    var mask4Path = ""
    /**
     * Set when a mask is uploaded; passShaderValues binds nothing unless all four are true.
     */
    var mask1Loaded = false
    var mask2Loaded = false
    var mask3Loaded = false
    var mask4Loaded = false
    /**
     * GL texture ids, where 0 means none is held; newTextureReady treats 0 as the cue to try
     * loading.
     */
    var maskTexture1 = 0
    var maskTexture2 = 0
    var maskTexture3 = 0
    var maskTexture4 = 0

    override fun getFragmentShader(): String {
        val builder = StringBuilder()
        builder.append("precision highp float;\n")
        builder.append("uniform sampler2D inputImageTexture0;\n")
        builder.append("uniform sampler2D inputImageTexture1;\n")
        builder.append("uniform sampler2D inputImageTexture2;\n")
        builder.append("uniform sampler2D inputImageTexture3;\n")
        builder.append("uniform sampler2D inputImageTexture4;\n")
        builder.append("varying vec2 textureCoordinate;\n")
        builder.append("uniform int textureIndex;\n")
        builder.append("uniform vec2 point;\n")
        builder.append("uniform vec2 center;\n")
        builder.append("uniform vec2 circle;\n")
        builder.append("uniform float speed;\n")
        builder.append("uniform float ratio;\n")
        builder.append("uniform float dir;\n")
        builder.append("uniform int Mod;\n")
        builder.append("\n")
        // getPoint rotates point around circle by an angle built from textureIndex modulo Mod,
        // times dir and speed, plus the offset ra, wrapped into 0 to 360 and scaled by PI. With
        // the values from passShaderValues (textureIndex 56, Mod 1200, dir -1, speed 0.3), t is 56
        // and the base term is -16.8, so the offsets 40, 350, 140 and 250 give 23.2, 333.2, 123.2
        // and 233.2 before scaling.
        builder.append("vec2 getPoint(vec2 point, vec2 circle, float speed, float ra, int textureIndex, int Mod, float dir) {\n")
        builder.append("   const float PI = 0.01745329251994;\n")
        // Integer remainder written with division because GLSL ES has no % operator; Mod must not
        // be 0.
        builder.append("   float t = float(textureIndex - (textureIndex / Mod) * Mod);\n")
        builder.append("   float Width = point.x;\n")
        builder.append("   float Height = point.y;\n")
        builder.append("   float radian = float(mod(float(t * dir) * speed + ra, 360.0)) * (PI);\n")
        builder.append("   float x0 = ((Width - circle.x) * cos(radian) - (Height - circle.y) * sin(radian)) + circle.x;\n")
        builder.append("   float y0 = ((Width - circle.x) * sin(radian) + (Height - circle.y) * cos(radian)) + circle.y;\n")
        builder.append("   return vec2(x0, y0);\n")
        builder.append("}\n")
        builder.append("\n")
        // mapping samples both the mask and the input at Pos = center - (point -
        // textureCoordinate) * (1 + ra). With ratio 0, point (0.3, 0.5) and center (0.5, 0.5), Pos
        // is the fragment coordinate plus 0.2 in x. The input colour there is mixed in with weight
        // min(mask red, fAplha), so an fAplha of 0.9 caps each layer at 90 percent.
        builder.append("vec4 mapping(sampler2D inputTexture, sampler2D maskTexture, vec2 textureCoordinate, vec4 strColor,                vec2 point, vec2 center, float fAplha, float ra) {\n")
        builder.append("   vec2 dir = point - textureCoordinate;\n")
        builder.append("   vec2 Pos = center - dir;\n")
        builder.append("   Pos -= dir * ra;\n")
        builder.append("   vec4 maskColor = texture2D(maskTexture, Pos);\n")
        builder.append("   if (maskColor.r >= 0.0) {\n")
        builder.append("       vec4 endColor = texture2D(inputTexture, Pos);\n")
        builder.append("       strColor = mix(strColor, endColor, min(maskColor.r, fAplha));\n")
        builder.append("   }\n")
        builder.append("   return strColor;\n")
        builder.append("}\n")
        builder.append("\n")
        builder.append("void main() {\n")
        builder.append("    vec4 color = texture2D(inputImageTexture0, textureCoordinate);\n")
        // Each call takes the colour returned by the previous one, so later layers are mixed over
        // earlier ones.
        builder.append("    vec2 newPoint = getPoint(point, circle, speed, 40.0, textureIndex, Mod, dir);\n")
        builder.append("    color = mapping(inputImageTexture0, inputImageTexture3, textureCoordinate, color, newPoint, center, 0.9, ratio);\n")
        builder.append("    newPoint = getPoint(point, circle, speed, 350.0, textureIndex, Mod, dir);\n")
        builder.append("    color = mapping(inputImageTexture0, inputImageTexture1, textureCoordinate, color, newPoint, center, 0.9, ratio);\n")
        builder.append("    newPoint = getPoint(point, circle, speed, 140.0, textureIndex, Mod, dir);\n")
        builder.append("    color = mapping(inputImageTexture0, inputImageTexture2, textureCoordinate, color, newPoint, center, 0.9, ratio);\n")
        builder.append("    newPoint = getPoint(point, circle, speed, 250.0, textureIndex, Mod, dir);\n")
        builder.append("    color = mapping(inputImageTexture0, inputImageTexture4, textureCoordinate, color, newPoint, center, 0.9, ratio);\n")
        builder.append("    gl_FragColor = color;\n")
        builder.append("}\n")
        return builder.toString()
    }

    /**
     * Samplers are looked up by literal name, while the other uniforms use the name fields above.
     */
    override fun initShaderHandles() {
        super.initShaderHandles()
        mask1Location = GLES20.glGetUniformLocation(programHandle, "inputImageTexture1")
        mask2Location = GLES20.glGetUniformLocation(programHandle, "inputImageTexture2")
        mask3Location = GLES20.glGetUniformLocation(programHandle, "inputImageTexture3")
        mask4Location = GLES20.glGetUniformLocation(programHandle, "inputImageTexture4")
        textureIndexLocation = GLES20.glGetUniformLocation(programHandle, textureIndexName)
        pointLocation = GLES20.glGetUniformLocation(programHandle, pointName)
        centerLocation = GLES20.glGetUniformLocation(programHandle, centerName)
        circleLocation = GLES20.glGetUniformLocation(programHandle, circleName)
        speedLocation = GLES20.glGetUniformLocation(programHandle, speedName)
        ratioLocation = GLES20.glGetUniformLocation(programHandle, ratioName)
        dirLocation = GLES20.glGetUniformLocation(programHandle, dirName)
        modLocation = GLES20.glGetUniformLocation(programHandle, modName)
    }

    // Uploads each mask image once its file exists and no texture is held yet.
    override fun newTextureReady(index: Int, source: a_2?, updated: Boolean) {
        // The id check stops the file from being decoded again on every frame; if the file is
        // absent, the block is simply tried again on the next call.
        if (maskTexture1 == 0 && FileUtil.exist(mask1Path)) {
            val image = j_2()
            ImageUtils.decodeMMCVImage(image, mask1Path)
            maskTexture1 = TextureHelper.bitmapToTexture(image)
            mask1Loaded = true
        }
        if (maskTexture2 == 0 && FileUtil.exist(mask2Path)) {
            val image = j_2()
            ImageUtils.decodeMMCVImage(image, mask2Path)
            maskTexture2 = TextureHelper.bitmapToTexture(image)
            mask2Loaded = true
        }
        if (maskTexture3 == 0 && FileUtil.exist(mask3Path)) {
            val image = j_2()
            ImageUtils.decodeMMCVImage(image, mask3Path)
            maskTexture3 = TextureHelper.bitmapToTexture(image)
            mask3Loaded = true
        }
        if (maskTexture4 == 0 && FileUtil.exist(mask4Path)) {
            val image = j_2()
            ImageUtils.decodeMMCVImage(image, mask4Path)
            maskTexture4 = TextureHelper.bitmapToTexture(image)
            mask4Loaded = true
        }
        super.newTextureReady(index, source, updated)
    }

    override fun passShaderValues() {
        super.passShaderValues()

        // Only run if all masks are loaded
        if (mask1Loaded && mask2Loaded && mask3Loaded && mask4Loaded) {
            // Units 1 to 4 are bound here and each sampler uniform is given the matching unit
            // number. Until all four masks are loaded, this method sets none of these bindings or
            // the constants below.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture1)
            GLES20.glUniform1i(mask1Location, 1)

            GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture2)
            GLES20.glUniform1i(mask2Location, 2)

            GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture3)
            GLES20.glUniform1i(mask3Location, 3)

            GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture4)
            GLES20.glUniform1i(mask4Location, 4)

            // getPoint's t is 56 here because 56 is below 1200, and dir -1 reverses the rotation
            // direction.
            GLES20.glUniform1i(textureIndexLocation, 56)
            GLES20.glUniform2f(pointLocation, 0.2f, 0.5f)
            GLES20.glUniform2f(centerLocation, 0.5f, 0.5f)
            GLES20.glUniform2f(circleLocation, 0.5f, 0.5f)
            GLES20.glUniform1f(speedLocation, 0.3f)
            GLES20.glUniform1f(ratioLocation, 0.0f)
            GLES20.glUniform1f(dirLocation, -1.0f)
            GLES20.glUniform1i(modLocation, 1200)
        }
    }

    /**
     * Builds the fixed names mask1.png to mask4.png under path; it neither checks the files nor
     * resets any texture.
     */
    fun setDirectory(path: String) {
        mask1Path = path + File.separator + "mask1.png"
        mask2Path = path + File.separator + "mask2.png"
        mask3Path = path + File.separator + "mask3.png"
        mask4Path = path + File.separator + "mask4.png"
    }

    override fun destroy() {
        super.destroy()
        // GL ignores 0 ids in glDeleteTextures, so passing all four works even when only some were
        // uploaded.
        if (maskTexture1 != 0 || maskTexture2 != 0 || maskTexture3 != 0 || maskTexture4 != 0) {
            val textures = intArrayOf(maskTexture1, maskTexture2, maskTexture3, maskTexture4)
            GLES20.glDeleteTextures(4, textures, 0)
            maskTexture1 = 0
            maskTexture2 = 0
            maskTexture3 = 0
            maskTexture4 = 0
        }
        // Flags are cleared whether or not any texture existed, so passShaderValues stops binding
        // until newTextureReady reloads the masks.
        mask1Loaded = false
        mask2Loaded = false
        mask3Loaded = false
        mask4Loaded = false
    }
}
