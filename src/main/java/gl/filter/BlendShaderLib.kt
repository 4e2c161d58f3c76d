package gl.filter

/**
 * GLSL source shared by the blend filters. blendSource holds normalBlend(Cb, Cs): the source
 * colour laid over the backdrop by its alpha (source-over), computed on premultiplied colours with
 * the premultiply and unpremultiply helpers.
 */
object BlendShaderLib {
    const val helperSource = "" +
            "vec4 premultiply(vec4 s) {\n" +
            "   return vec4(s.rgb * s.a, s.a);\n" +
            "}\n" +
            "\n" +
            "vec4 unpremultiply(vec4 s) {\n" +
            "   return vec4(s.rgb / max(s.a, 0.00001), s.a);\n" +
            "}\n"

    const val blendSource = "" +
            "vec4 normalBlend(vec4 Cb, vec4 Cs) {\n" +
            "   vec4 dst = premultiply(Cb);\n" +
            "   vec4 src = premultiply(Cs);\n" +
            "   return unpremultiply(src + dst * (1.0 - src.a));\n" +
            "}\n"

    /**
     * Returns the given source, preceded by premultiply and unpremultiply when withHelpers is set
     * (a shader that declares them itself passes false). count is the number of blend layers that
     * use it; with 0 the source is left out (a GLSL function is declared once however many use it).
     */
    @JvmStatic
    fun build(source: String, withHelpers: Boolean, count: Int): String {
        val builder = StringBuilder()
        if (withHelpers) {
            builder.append(helperSource).append("\n")
        }
        if (count > 0) {
            builder.append(source)
        }
        return builder.toString()
    }
}
