// Stand-in for the vendor beauty engine's filter factory. It has no shaders: each processing unit
// becomes a pass-through filter.
package com.dorviria.mcamera.filtermanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import n.a.a.b.b.e_2;
import n.a.a.b.b_2;

public class MMFilter {
    public static List<b_2> getFilterGroupByUnits(List<String> units, Context context) {
        List<b_2> filters = new ArrayList<>();
        for (int i = 0; i < units.size(); i++) {
            filters.add(new e_2());
        }
        return filters;
    }
}
