// Stand-in for the GPU image framework's line group: its filters run one after another.
package gpu.image.core.filter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiFilterGroup extends GroupFilter {
    public final List<BeautyRenderer> filters = new CopyOnWriteArrayList<>();

    public MultiFilterGroup(List<? extends BeautyRenderer> filters) {
        if (filters != null) {
            this.filters.addAll(filters);
        }
        linkLine(this.filters);
    }

    public void addFilterToLine(BeautyRenderer filter) {
        filters.add(filter);
        linkLine(filters);
    }

    public void removeFilterFromLine(BeautyRenderer filter) {
        if (filters.remove(filter)) {
            linkLine(filters);
            addFilterToDestroy(filter);
        }
    }
}
