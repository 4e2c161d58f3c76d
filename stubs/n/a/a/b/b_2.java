// Stand-in for the obfuscated GPU image framework's base filter (n.a.a.b.b_2): the framework's own
// filters all extend it; the drawing members are those of gpu.image.core.filter.BeautyRenderer.
package n.a.a.b;

import gpu.image.core.filter.BeautyRenderer;

public class b_2 extends BeautyRenderer {
}
