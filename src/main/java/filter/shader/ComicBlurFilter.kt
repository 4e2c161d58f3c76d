/*
 * A single-pass horizontal blur. The vertex shader makes five sample coordinates shifted along x
 * only, and the fragment shader sums those samples with symmetric weights. Uniform locations are
 * looked up once the program exists, and the fixed offsets and weights are uploaded on each draw
 * through the base class hooks.
 */
package filter.shader

import android.opengl.GLES20
import n.a.a.b.b_2

class ComicBlurFilter : b_2() {
    private var offsetLocation = 0
    private var kLocation = 0
    private val offsetUniformName = "offset"
    private val kUniformName = "k"

    override fun initShaderHandles() {
        super.initShaderHandles()
        // Runs after super so that programHandle is set; a name the shader does not use yields -1,
        // and glUniform calls ignore that location.
        offsetLocation = GLES20.glGetUniformLocation(programHandle, offsetUniformName)
        kLocation = GLES20.glGetUniformLocation(programHandle, kUniformName)
    }

    override fun passShaderValues() {
        super.passShaderValues()
        // Offsets are in texture coordinates, and x is 0 so the centre tap is not shifted; on a
        // 1000-pixel-wide input, y and z come to about 2 and 4.6 pixels.
        GLES20.glUniform3f(offsetLocation, 0.0f, 0.00198885f, 0.00464653f)
        // The weights add up to about 1 (0.179925 + 2 × 0.289127 + 2 × 0.12091 ≈ 0.999999), so
        // flat areas keep their brightness; each inner neighbour weighs more than the centre.
        GLES20.glUniform3f(kLocation, 0.179925f, 0.289127f, 0.12091f)
    }

    override fun getFragmentShader(): String {
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinateNegOff1;\n" +
                "varying vec2 textureCoordinateNegOff2;\n" +
                "varying vec2 textureCoordinatePosOff1;\n" +
                "varying vec2 textureCoordinatePosOff2;\n" +
                "uniform vec3 k;\n" +
                "void main(){\n" +
                "    vec4 color = (texture2D(inputImageTexture0, textureCoordinateNegOff2) * k.z);\n" +
                "    color = (texture2D(inputImageTexture0, textureCoordinateNegOff1) * k.y) + color;\n" +
                "    color = (texture2D(inputImageTexture0, textureCoordinate) * k.x) + color;\n" +
                "    color = (texture2D(inputImageTexture0, textureCoordinatePosOff1) * k.y) + color;\n" +
                "    color = (texture2D(inputImageTexture0, textureCoordinatePosOff2) * k.z) + color;\n" +
                "    gl_FragColor = color;\n" +
                "}\n"
    }

    /**
     * All five sample points lie on one horizontal line; near the left or right edge they fall
     * outside 0..1 and read whatever the texture's wrap mode returns.
     */
    override fun getVertexShader(): String {
        return "" +
                "attribute vec4 position;\n" +
                "attribute vec2 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinateNegOff1;\n" +
                "varying vec2 textureCoordinateNegOff2;\n" +
                "varying vec2 textureCoordinatePosOff1;\n" +
                "varying vec2 textureCoordinatePosOff2;\n" +
                "uniform vec3 offset;\n" +
                "void main() {\n" +
                "    vec2 inputTexture = inputTextureCoordinate;\n" +
                "    textureCoordinateNegOff2 = inputTexture.xy - vec2(offset.z, 0.0);\n" +
                "    textureCoordinateNegOff1 = inputTexture.xy - vec2(offset.y, 0.0);\n" +
                "    textureCoordinate = inputTexture.xy + vec2(offset.x, 0.0);\n" +
                "    textureCoordinatePosOff1 = inputTexture.xy + vec2(offset.y, 0.0);\n" +
                "    textureCoordinatePosOff2 = inputTexture.xy + vec2(offset.z, 0.0);\n" +
                "    gl_Position = position;\n" +
                "}\n"
    }

}
