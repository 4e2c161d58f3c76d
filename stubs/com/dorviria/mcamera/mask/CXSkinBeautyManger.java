// Stand-in for the vendor beauty engine's skin-smoothing manager: one smoothing filter of the given
// version and its level.
package com.dorviria.mcamera.mask;

import android.content.Context;

public class CXSkinBeautyManger {
    public final VersionType.CXSkinVersion version;
    public final BaseSkinComposeFilter skinBeautyFilter = new BaseSkinComposeFilter();
    public float skinLevel;

    public CXSkinBeautyManger(Context context, VersionType.CXSkinVersion version) {
        this.version = version;
    }

    public BaseSkinComposeFilter getSkinBeautyFilter() {
        return skinBeautyFilter;
    }

    public void setSkinLevel(float level) {
        this.skinLevel = level;
    }
}
