// Stand-in for the GPU image framework's base filter under the name the render-thread code imports; the
// drawing members are those of gpu.image.core.filter.BeautyRenderer.
package beauty.render;

import n.a.a.b.b_2;

public class BeautyRenderer extends b_2 {
}
