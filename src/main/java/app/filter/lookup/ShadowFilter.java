package app.filter.lookup;

/**
 * Darkens the first input by the second (a multiply blend, as strong as the second is opaque).
 */
public class ShadowFilter extends DualInputEffectFilter {
    @Override
    protected String effectSource() {
        return "    effect = vec4(base.rgb * mix(vec3(1.0), second.rgb, second.a), base.a);\n";
    }
}
