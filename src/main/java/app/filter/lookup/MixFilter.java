package app.filter.lookup;

/**
 * Lays the second input over the first by the second's own alpha.
 */
public class MixFilter extends DualInputEffectFilter {
    @Override
    protected String effectSource() {
        return "    effect = vec4(mix(base.rgb, second.rgb, second.a), max(base.a, second.a));\n";
    }
}
