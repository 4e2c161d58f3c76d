// Stand-in for the obfuscated GPU image framework's editable line group (n.a.a.b.k_2): b is the line of
// filters (the list handed in, kept as it is), a(f) puts a filter at its start, addEndFilter at its end.
package n.a.a.b;

import java.util.ArrayList;
import java.util.List;

import gpu.image.core.filter.BeautyRenderer;
import gpu.image.core.filter.GroupFilter;

public class k_2 extends GroupFilter {
    public List b;

    public k_2(List filters) {
        this.b = filters != null ? filters : new ArrayList();
        linkLine(this.b);
    }

    @SuppressWarnings("unchecked")
    public void a(BeautyRenderer filter) {
        synchronized (listLock) {
            b.add(0, filter);
            linkLine(b);
        }
    }

    @SuppressWarnings("unchecked")
    public void addEndFilter(BeautyRenderer filter) {
        synchronized (listLock) {
            b.add(filter);
            linkLine(b);
        }
    }
}
