// Stand-in for the GPU image framework's empty (pass-through) filter.
package gpu.image.core.filter.basic;

import n.a.a.b.b_2;

public class EmptyFilter extends b_2 {
}
