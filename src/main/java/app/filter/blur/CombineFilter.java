package app.filter.blur;

/**
 * Sums the four blur levels of a pyramid, each times its weight.
 */
public class CombineFilter extends WeightedInputFilter {
    public CombineFilter() {
        super(4);
    }
}
