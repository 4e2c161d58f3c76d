// Stand-in for the GPU image framework's split filter; f is the split mode (0 or 1), the two floats
// its split position and width.
package gpu.image.core.filter.lookup;

import n.a.a.b.b_2;

public class SplitFilter extends b_2 {
    public float position;
    public float width;
    public int f;

    public SplitFilter(float position, float width) {
        this.position = position;
        this.width = width;
    }
}
