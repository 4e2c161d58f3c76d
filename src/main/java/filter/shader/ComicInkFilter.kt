package filter.shader

import n.a.a.b.b_2

/**
 * Draws the edge flags of the edge stage (red) as black ink lines on white paper.
 */
class ComicInkFilter : b_2() {
    override fun getFragmentShader(): String {
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "    float edge = texture2D(inputImageTexture0, textureCoordinate).r;\n" +
                "    gl_FragColor = vec4(vec3(1.0 - edge), 1.0);\n" +
                "}\n"
    }
}
