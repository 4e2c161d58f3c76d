// Stand-in for the vendor beauty engine's preset filter: a lookup image and a manifest listing its processing units.
package com.dorviria.mcamera.filtermanager;

import java.util.ArrayList;
import java.util.List;

public class MMPresetFilter {
    public String lookupPath;
    public String manifestPath;
    private final List<String> processUnits = new ArrayList<>();

    public MMPresetFilter(String lookupPath, String manifestPath) {
        this.lookupPath = lookupPath;
        this.manifestPath = manifestPath;
    }

    public List<String> getProcessUnits() {
        return processUnits;
    }
}
