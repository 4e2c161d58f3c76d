/*
 * Posterizes an image in Lab space on the GPU. Each pixel is converted from RGB through XYZ to
 * Lab, and its lightness is snapped to one of seven levels while the two colour axes pass through.
 * The result is converted back to RGB with the texel's own alpha. The fragment shader source is
 * built as one string, with the helper functions first and main last.
 */
package filter.shader

import n.a.a.b.b_2

class LabPosterizeFilter: b_2() {
    override fun getFragmentShader(): String {
        // Helpers are appended in call order because GLSL needs a function declared before its
        // use: rgb2Lab calls rgb2Xyz and xyz2Lab, lab2rgb calls lab2Xyz and xyz2rgb, and each
        // callee comes first.
        return buildString {
            append("precision highp float;\n")
            append("uniform sampler2D inputImageTexture0;\n")
            append("varying vec2 textureCoordinate;\n")
            append("\n")
            // rgb2Xyz linearises each channel, with a linear segment at or below 0.04045 and a
            // power segment above it. It then applies the 3x3 matrix and scales by 100.
            append(
            """
                vec3 rgb2Xyz(vec3 rgbcolor) {
                   const float rgb2xyz_linearseg_coeff = 0.077399380804954;
                   const float rgb2xyz_powseg_coeff = 0.947867298578199;
                   bvec3 lowerMult = bvec3(rgbcolor.x <= 0.04045, rgbcolor.y <= 0.04045, rgbcolor.z <= 0.04045);
                   bvec3 upperMult = bvec3(rgbcolor.x >= 0.04045, rgbcolor.y >= 0.04045, rgbcolor.z >= 0.04045);
                   vec3 lower = (rgbcolor * rgb2xyz_linearseg_coeff) * vec3(lowerMult);
                   vec3 upper = (pow((rgbcolor + 0.055) * rgb2xyz_powseg_coeff, vec3(2.4))) * vec3(upperMult);
                   vec3 xyzcolor = lower + upper;
                   return 100.0 * xyzcolor * mat3(vec3(0.4124, 0.3576, 0.1805), vec3(0.2126, 0.7152, 0.0722), vec3(0.0193, 0.1192, 0.9505));
                }
            """.trimIndent()
            )
            append("\n\n")
            // xyz2Lab scales XYZ per axis and applies a linear or cube-root segment around
            // 0.008856 per channel. L comes from the middle channel, and the two colour axes come
            // from x minus y and y minus z.
            append("""
                vec3 xyz2Lab(vec3 xyzcolor) {
                   const vec3 xyz2Lab_Coeff = vec3(0.010521110608436, 0.01, 0.009184170164305);
                   const vec3 xyz2Lab_powseg_term = vec3(0.333333333333333);
                   const float xyz2Lab_linearseg_val = 0.137931034482759;
                   vec3 tem = xyzcolor * xyz2Lab_Coeff;
                   bvec3 lowerMult = bvec3(tem.x <= 0.008856, tem.y <= 0.008856, tem.z <= 0.008856);
                   bvec3 upperMult = bvec3(tem.x >= 0.008856, tem.y >= 0.008856, tem.z >= 0.008856);
                   vec3 lower = ((7.787 * tem) + xyz2Lab_linearseg_val) * vec3(lowerMult);
                   vec3 upper = pow(tem, xyz2Lab_powseg_term) * vec3(upperMult);
                   vec3 v = lower + upper;
                   return vec3(v.y, v.x - v.y, v.y - v.z) * vec3(116.0, 500.0, 200.0) - vec3(16.0, 0.0, 0.0);
                }
            """.trimIndent()).append("\n\n")
            // rgb2Lab packs Lab into 0..1. L is multiplied by 0.01, and each colour axis by
            // 0.007874 times 0.5 and then offset by 0.5, so L 50, a 0, b 0 becomes 0.5, 0.5, 0.5.
            // The 100, 254, 254 scale in lab2rgb exactly reverses this.
            append("""
                vec3 rgb2Lab(vec3 rgbcolor) {
                   const vec2 rgb2Lab_Coeffs = vec2(0.01, 0.007874015748031);
                   vec3 lab = xyz2Lab(rgb2Xyz(rgbcolor));
                   return lab * rgb2Lab_Coeffs.xyy * vec3(1.0, 0.5, 0.5) + vec3(0.0, 0.5, 0.5);
                }
            """.trimIndent()).append("\n\n")
            // lab2Xyz reverses xyz2Lab. It rebuilds the three f values from L, a and b, cubes
            // those above 0.206897 and applies the linear segment to those below, then multiplies
            // by the per-axis reference triple.
            append("""
                vec3 lab2Xyz(vec3 c) {
                   const float one_o_116 = 0.008620689655172;
                   const float one_o_116_scale_16 = 0.137931034482759;
                   const float one_o_7787 = 0.128419160138693;
                   const float one_o_500 = 0.002;
                   const float one_o_200 = 0.005;
                   float fy = (c.x + 16.0) * one_o_116;
                   vec3 f = vec3( (c.y * one_o_500 + fy), fy, (fy - c.z * one_o_200));
                   bvec3 lowerMult = bvec3(f.x <= 0.206897, f.y <= 0.206897, f.z <= 0.206897);
                   bvec3 upperMult = bvec3(f.x >= 0.206897, f.y >= 0.206897, f.z >= 0.206897);
                   vec3 lower = ((f - one_o_116_scale_16) * one_o_7787) * vec3(lowerMult);
                   vec3 upper = (f * f * f) * vec3(upperMult);
                   vec3 fyxz = lower + upper;
                   return fyxz * vec3(95.047, 100.000, 108.883);
                }
            """.trimIndent()).append("\n\n")
            // xyz2rgb reverses rgb2Xyz. It scales back by 0.01 and applies the XYZ-to-RGB matrix,
            // then re-encodes each channel with the linear segment at or below 0.0031308 or the
            // power segment above it.
            append("""
                vec3 xyz2rgb(vec3 xyzcolor) {
                   const mat3 varMat = mat3(vec3(3.2406, -1.5372, -0.4986), vec3(-0.9689, 1.8758, 0.0415), vec3(0.0557, -0.2040, 1.0570));
                   const float one_o_100 = 0.01;
                   const float one_o_24 = 0.416666666666667;
                   vec3 temp = (xyzcolor * one_o_100) * varMat;
                   bvec3 lowerMult = bvec3(temp.x <= 0.0031308, temp.y <= 0.0031308, temp.z <= 0.0031308);
                   bvec3 upperMult = bvec3(temp.x >= 0.0031308, temp.y >= 0.0031308, temp.z >= 0.0031308);
                   vec3 lower = (temp * 12.92) * vec3(lowerMult);
                   vec3 upper = ((1.055 * pow(temp, vec3(one_o_24))) - 0.055) * vec3(upperMult);
                   return lower + upper;
                }
            """.trimIndent()).append("\n\n")
            append("""
                vec3 lab2rgb(vec3 c) {
                    return xyz2rgb(lab2Xyz((c - vec3(0.0, 0.5, 0.5)) * vec3(100.0, 254.0, 254.0)));
                }
            """.trimIndent()).append("\n\n")
            // main clamps the packed Lab to 0..1 so lightness lands on floor(L*6+0.5)*0.1667, one
            // of seven levels from 0 to 6. For example, 0.43 gives 2.58+0.5 = 3.08, then 3, then
            // 0.5001. The colour axes and the input alpha are unchanged.
            append("""
                void main() {
                    vec4 texel = texture2D(inputImageTexture0, textureCoordinate);
                    vec3 color = clamp(rgb2Lab(texel.xyz), 0.0, 1.0);
                    gl_FragColor = vec4(lab2rgb(vec3(floor(color.x * 6.0 + 0.5) * 0.1667, color.yz)), texel.a);
                }
            """.trimIndent()).append("\n")
        }
    }
}
