package filter.shader

import n.a.a.b.b_2

/**
 * Turns the smoothed structure tensor into the edge direction field the later stages read:
 * green and blue hold the unit tangent (along the edge) mapped from -1..1 to 0..1, red the edge
 * strength.
 */
class ComicQuanticeFilter : b_2() {
    override fun getFragmentShader(): String {
        return "" +
                "precision highp float;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "    vec3 tensor = texture2D(inputImageTexture0, textureCoordinate).rgb;\n" +
                "    float e = tensor.r;\n" +
                "    float g = tensor.g;\n" +
                "    float f = tensor.b * 2.0 - 1.0;\n" +
                "    float lambda = 0.5 * (e + g + sqrt((e - g) * (e - g) + 4.0 * f * f));\n" +
                "    vec2 tangent = vec2(lambda - e, -f);\n" +
                "    float len = length(tangent);\n" +
                "    tangent = len > 0.0 ? tangent / len : vec2(0.0, 1.0);\n" +
                "    gl_FragColor = vec4(sqrt(lambda), tangent * 0.5 + 0.5, 1.0);\n" +
                "}\n"
    }
}
