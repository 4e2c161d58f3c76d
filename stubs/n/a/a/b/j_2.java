// Stand-in for the obfuscated GPU image framework's filter group (n.a.a.b.j_2): filters run in order.
package n.a.a.b;

import java.util.ArrayList;
import java.util.List;

public class j_2 extends b_2 {
    public final List<b_2> filters = new ArrayList<>();

    public j_2(List<? extends b_2> filters) {
        if (filters != null) {
            this.filters.addAll(filters);
        }
    }

    @Override
    public void destroy() {
        for (b_2 f : filters) {
            f.destroy();
        }
    }
}
