package app.filter.blur;

/**
 * Sums its three inputs, each times its gain (gains[i] for input i).
 */
public class ChannelGainFilter extends WeightedInputFilter {
    public final float[] gains = weights;

    public ChannelGainFilter() {
        super(3);
    }
}
