// Stand-in for the obfuscated GPU image framework's multi-input filter (n.a.a.b.h_2): the inputs are
// gpu.image.core.filter.MultiInputFilter's.
package n.a.a.b;

import gpu.image.core.filter.MultiInputFilter;

public class h_2 extends MultiInputFilter {
    public h_2(int numOfInputs) {
        super(numOfInputs);
    }
}
