package app.filter.lookup;

/**
 * Sharpens the first input: each pixel plus its difference from the mean of its four neighbours.
 */
public class SharpenFilter extends DualInputEffectFilter {
    @Override
    protected String effectSource() {
        return "    vec3 around = (texture2D(inputImageTexture0, textureCoordinate + vec2(texel.x, 0.0)).rgb\n"
                + "        + texture2D(inputImageTexture0, textureCoordinate - vec2(texel.x, 0.0)).rgb\n"
                + "        + texture2D(inputImageTexture0, textureCoordinate + vec2(0.0, texel.y)).rgb\n"
                + "        + texture2D(inputImageTexture0, textureCoordinate - vec2(0.0, texel.y)).rgb) * 0.25;\n"
                + "    effect = vec4(clamp(base.rgb + (base.rgb - around), 0.0, 1.0), base.a);\n";
    }
}
