/*
 * Applies a colour lookup table to each frame in an OpenGL ES 2.0 fragment shader, blending the
 * looked-up colour with the original by a volatile intensity. setLutPath only records the path.
 * The next newTextureReady decodes that path into a texture, registers the upstream source and
 * this filter as the two inputs, and hands the table texture and then the frame to the base class.
 * initShaderHandles caches the intensity uniform location that passShaderValues writes, and
 * destroy deletes the table texture.
 */
package gl.filter

import android.opengl.GLES20
import android.text.TextUtils
import com.core.glcore.util.ImageUtils
import com.core.glcore.util.TextureHelper
import e.e.a.c.j_2
import app.filter.base.LookupFilterApi
import n.a.a.b.h_2
import n.a.a.d.a_2

open class ColorLookupFilter : h_2(2), LookupFilterApi {

    /**
     * GL name of the decoded lookup texture; 0 means none, so the next newTextureReady decodes the
     * path again.
     */
    private var lutTexture: Int = 0
    private var intensityLocation: Int = 0

    companion object {
        /**
         * These names are spliced into the shader source and also used for the location lookup, so
         * they must hold the same value when getFragmentShader and initShaderHandles run.
         */
        var intensityUniform: String = "intensity"
        var hasMaskUniform: String = "hasMask"
    }

    private var lutPathChanged = false
    private var lutPath = ""

    /**
     * Only records the path and makes no GL calls; the decode and texture upload wait for the next
     * newTextureReady.
     */
    final override fun setLutPath(path: String) {
        lutPath = path
        lutPathChanged = true
    }

    /**
     * Volatile so a value set on another thread is seen by passShaderValues; 0 leaves the input
     * colour unchanged and 1 uses the table colour fully, with alpha always kept from the input.
     */
    @Volatile
    var intensity = 1f

    override fun destroy() {
        super.destroy()
        if (lutTexture != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(lutTexture), 0)
            lutTexture = 0
        }
    }

    override fun getFragmentShader(): String {
        // With dimension 64 the tile grid gives row = 8. A blue of 0.5 gives blueColor 31.5, so
        // slices 31 (tile x 7, y 3) and 32 (tile x 0, y 4) are sampled and mixed by 0.5. Red and
        // green pick the texel inside each 64-pixel tile (1/8 of 512), offset by half a texel so
        // samples land on texel centres.
        return "precision lowp float;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "uniform sampler2D inputImageTexture1;\n" +
                "uniform float $intensityUniform;\n" +
                "uniform int $hasMaskUniform;\n" +
                "varying vec2 textureCoordinate;\n" +
                "vec4 colorLookup2DSquareLUT(vec4 color, int dimension, float intensity, sampler2D lutTexture, float width, float height) {\n" +
                "   float x = sqrt(float(dimension));\n" +
                "   int row = int(floor(x + 0.5));\n" +
                "   float blueColor = color.b * float(dimension - 1);\n" +
                "   ivec2 quad1;\n" +
                "   quad1.y = int(floor(floor(blueColor) / float(row)));\n" +
                "   quad1.x = int(floor(blueColor) - float(quad1.y * row));\n" +
                "   ivec2 quad2;\n" +
                "   quad2.y = int(floor(ceil(blueColor) / float(row)));\n" +
                "   quad2.x = int(ceil(blueColor) - float(quad2.y * row));\n" +
                "   vec2 texPos1;\n" +
                "   texPos1.x = (float(quad1.x) * (1.0/float(row))) + 0.5/width + ((1.0/float(row) - 1.0/width) * color.r);\n" +
                "   texPos1.y = (float(quad1.y) * (1.0/float(row))) + 0.5/height + ((1.0/float(row) - 1.0/height) * color.g);\n" +
                "   vec2 texPos2;\n" +
                "   texPos2.x = (float(quad2.x) * (1.0/float(row))) + 0.5/width + ((1.0/float(row) - 1.0/width) * color.r);\n" +
                "   texPos2.y = (float(quad2.y) * (1.0/float(row))) + 0.5/height + ((1.0/float(row) - 1.0/height) * color.g);\n" +
                "   vec4 newColor1 = texture2D(lutTexture, texPos1);\n" +
                "   vec4 newColor2 = texture2D(lutTexture, texPos2);\n" +
                "   vec4 newColor = mix(newColor1, newColor2, float(fract(blueColor)));\n" +
                "   vec4 finalColor = mix(color, vec4(newColor.rgb, color.a), intensity);\n" +
                "   return finalColor;\n" +
                "}\n" +
                "void main(){\n" +
                "   vec4 color = texture2D(inputImageTexture0,textureCoordinate);\n" +
                "   vec4 result = colorLookup2DSquareLUT(color, 64, $intensityUniform, inputImageTexture1, 512.0, 512.0);\n" +
                "  gl_FragColor = result;\n" +
                "}\n"
    }

    override fun initShaderHandles() {
        super.initShaderHandles()
        intensityLocation = GLES20.glGetUniformLocation(programHandle, intensityUniform)
    }

    override fun newTextureReady(texture: Int, source: a_2, singleProcess: Boolean) {
        if (filterLocations.size < 2 || source != filterLocations[0]) {
            filterLocations.clear()
            registerFilterLocation(source, 0)
            registerFilterLocation(this, 1)
        }

        // The lookup image is decoded into a texture once, and again whenever the path changes
        if (!TextUtils.isEmpty(lutPath) && (lutTexture == 0 || lutPathChanged)) {
            val decodedImage = j_2()
            ImageUtils.decodeMMCVImage(decodedImage, lutPath)
            // The old texture is deleted before the new one replaces it, so repeated path changes
            // don't pile up textures.
            if (lutTexture != 0) GLES20.glDeleteTextures(1, intArrayOf(lutTexture), 0)
            lutTexture = TextureHelper.bitmapToTexture(decodedImage)
            lutPathChanged = false
        }

        texturesReceived.clear()
        // With an empty path nothing is decoded, so whatever lutTexture holds, possibly 0, is
        // delivered here.
        super.newTextureReady(lutTexture, this, singleProcess)
        super.newTextureReady(texture, source, singleProcess)
    }

    override fun passShaderValues() {
        super.passShaderValues()
        GLES20.glUniform1f(intensityLocation, intensity)
    }
}
