// Stand-in for the obfuscated GPU image framework's filter group (n.a.a.b.j_2): filters run in order.
package n.a.a.b;

import java.util.List;

import gpu.image.core.filter.MultiFilterGroup;

public class j_2 extends MultiFilterGroup {
    public j_2(List<? extends b_2> filters) {
        super(filters);
    }
}
