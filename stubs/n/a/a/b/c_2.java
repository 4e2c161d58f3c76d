// Stand-in for the obfuscated GPU image framework's effect group (n.a.a.b.c_2): a filter group that keeps the
// options of its effect (mOptions, set through setFilterOptions).
package n.a.a.b;

import gpu.image.core.filter.GroupFilter;
import n.a.a.f.a_2;

public class c_2 extends GroupFilter {
    public a_2 mOptions;

    public void setFilterOptions(a_2 options) {
        mOptions = options;
    }
}
