package app.filter.blur;

/**
 * The mean of its two inputs.
 */
public class MergeFilter extends WeightedInputFilter {
    public MergeFilter() {
        super(2);
        weights[0] = 0.5f;
        weights[1] = 0.5f;
    }
}
