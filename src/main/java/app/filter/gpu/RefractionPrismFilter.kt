/*
 * Draws the input unchanged inside a disc around the texture centre. Outside that disc, each pixel
 * becomes a colour-banded average of samples taken along the tangent direction, spreading further
 * with distance from the disc edge. radius, refraction and strength are fixed values that
 * passShaderValues sends on every call, using locations initShaderHandles finds first.
 */
package app.filter.gpu

import android.opengl.GLES20
import n.a.a.b.b_2

class RefractionPrismFilter : b_2() {
    val radiusName = "radius"
    val refractionName = "refraction"
    val strengthName = "strength"

    var radiusLocation = 0
    var refractionLocation = 0
    var strengthLocation = 0

    override fun getFragmentShader(): String {
        val builder = StringBuilder()
        builder.append("precision highp float;\n")
        builder.append("uniform sampler2D inputImageTexture0;\n")
        builder.append("varying vec2 textureCoordinate;\n")
        builder.append("uniform float radius;\n")
        builder.append("uniform float refraction;\n")
        builder.append("uniform float strength;\n")
        builder.append("\n")
        builder.append("float prism_distance(vec2 v) {\n")
        builder.append("   return length(v);\n")
        builder.append("}\n")
        builder.append("\n")
        // sqr gives the square minus 2.3, so the factor is -1.3 for i = 0 and 0.7625 for i = 0.75;
        // samples therefore fall on both sides of the pixel along v.
        builder.append("float sqr(float a) {\n")
        builder.append("   return a * a - 2.3;\n")
        builder.append("}\n")
        builder.append("\n")
        // apply_weight keeps blue below 0.25, green and blue below 0.5, red and green below 0.75,
        // and red after that. Each channel survives in half of the samples, so with N taps it sums
        // N/2 samples and fscale 2/N turns that into an average; for example, taps 16 gives 8
        // samples per channel times 0.125.
        builder.append("vec3 apply_weight(float i, vec3 col) {\n")
        builder.append("   if (i < 0.25) {\n")
        builder.append("       col *= vec3(0.0, 0.0, 1.0);\n")
        builder.append("   } else if (i < 0.5) {\n")
        builder.append("       col *= vec3(0.0, 1.0, 1.0);\n")
        builder.append("   } else if (i < 0.75) {\n")
        builder.append("       col *= vec3(1.0, 1.0, 0.0);\n")
        builder.append("   } else {\n")
        builder.append("       col *= vec3(1.0, 0.0, 0.0);\n")
        builder.append("   }\n")
        builder.append("   return col;\n")
        builder.append("}\n")
        builder.append("\n")
        builder.append("void main() {\n")
        builder.append("    vec2 p = textureCoordinate;\n")
        builder.append("    vec2 v = p - vec2(0.5, 0.5);\n")
        builder.append("    float dis = prism_distance(v);\n")
        // Pixels within radius of (0.5, 0.5), or every pixel when strength is 0, keep the input
        // colour.
        builder.append("    if (dis < radius || strength == 0.0) {\n")
        builder.append("        gl_FragColor = texture2D(inputImageTexture0, p);\n")
        builder.append("        return;\n")
        builder.append("    }\n")
        builder.append("    v = normalize(v);\n")
        // A quarter-turn of the unit vector makes the samples run around the centre rather than
        // outward.
        builder.append("    v = vec2(-v.y, v.x);\n")
        builder.append("    dis -= radius;\n")
        // With radius 0.3, refraction 0.15, strength 0.5 and dis 0.5, func is 0.2 * 0.075 = 0.015.
        // p0 and p1 then lie 0.015 and 0.06 along v, 0.045 apart, so taps is 16.
        builder.append("    float func = dis * refraction * strength;\n")
        builder.append("    float len0 = func * 1.0;\n")
        builder.append("    float len1 = func * 4.0;\n")
        builder.append("    vec2 p0 = vec2(p - v * len0);\n")
        builder.append("    vec2 p1 = vec2(p - v * len1);\n")
        builder.append("    float foo = distance(p0, p1);\n")
        builder.append("    int taps = 32;\n")
        builder.append("    if (foo < 0.01) {\n")
        builder.append("        taps = 4;\n")
        builder.append("    } else if (foo < 0.04) {\n")
        builder.append("        taps = 8;\n")
        builder.append("    } else if (foo < 0.1) {\n")
        builder.append("        taps = 16;\n")
        builder.append("    } else {\n")
        builder.append("        taps = 32;\n")
        builder.append("    }\n")
        builder.append("    float step_ = 1.0 / float(taps);\n")
        builder.append("    float fscale = step_ * 2.0;\n")
        builder.append("    vec3 final = vec3(0.0);\n")
        // Each pass takes four samples, so the loop runs taps / 4 times, for example 4 passes for
        // taps 16.
        builder.append("    for (float i = 0.0; i < 1.0; i += step_ * 4.0) {\n")
        builder.append("        float i0 = i + step_ * 0.0;\n")
        builder.append("        float i1 = i + step_ * 1.0;\n")
        builder.append("        float i2 = i + step_ * 2.0;\n")
        builder.append("        float i3 = i + step_ * 3.0;\n")
        builder.append("        float len0 = func * sqr(1.0 + i0);\n")
        builder.append("        float len1 = func * sqr(1.0 + i1);\n")
        builder.append("        float len2 = func * sqr(1.0 + i2);\n")
        builder.append("        float len3 = func * sqr(1.0 + i3);\n")
        builder.append("        vec3 col0 = texture2D(inputImageTexture0, vec2(p - v * len0)).rgb;\n")
        builder.append("        vec3 col1 = texture2D(inputImageTexture0, vec2(p - v * len1)).rgb;\n")
        builder.append("        vec3 col2 = texture2D(inputImageTexture0, vec2(p - v * len2)).rgb;\n")
        builder.append("        vec3 col3 = texture2D(inputImageTexture0, vec2(p - v * len3)).rgb;\n")
        builder.append("        final += apply_weight(i0, col0);\n")
        builder.append("        final += apply_weight(i1, col1);\n")
        builder.append("        final += apply_weight(i2, col2);\n")
        builder.append("        final += apply_weight(i3, col3);\n")
        builder.append("    }\n")
        builder.append("    final *= fscale;\n")
        // Alpha is forced to 1.0, so the input alpha is not kept outside the disc.
        builder.append("    gl_FragColor = vec4(final.rgb, 1.0);\n")
        builder.append("}\n")
        return builder.toString()
    }

    override fun initShaderHandles() {
        super.initShaderHandles()
        radiusLocation = GLES20.glGetUniformLocation(programHandle, radiusName)
        refractionLocation = GLES20.glGetUniformLocation(programHandle, refractionName)
        strengthLocation = GLES20.glGetUniformLocation(programHandle, strengthName)
    }

    override fun passShaderValues() {
        super.passShaderValues()
        // Constants sent on every call; these values alone set the disc size and spread.
        GLES20.glUniform1f(radiusLocation, 0.3f)
        GLES20.glUniform1f(refractionLocation, 0.15f)
        GLES20.glUniform1f(strengthLocation, 0.5f)
    }
}
