// Stand-in for the GPU image framework's two-input blend filter (location 0 the frame, 1 the overlay).
package gpu.image.core.filter.blend;

import gpu.image.core.filter.MultiInputFilter;

public class BlendFilter extends MultiInputFilter {
    public BlendFilter() {
        super(2);
    }
}
