// Stand-in for the GPU image framework's editable line group under the name the effect holder imports
// (n.a.a.b.k_2): it keeps the list handed in as its line.
package beauty.render;

import java.util.List;

import n.a.a.b.k_2;

public class BeautyAdapter extends k_2 {
    public BeautyAdapter(List<? extends gpu.image.core.filter.BeautyRenderer> filters) {
        super(filters);
    }
}
