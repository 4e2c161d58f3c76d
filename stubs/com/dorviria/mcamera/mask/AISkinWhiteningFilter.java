// Stand-in for the vendor beauty engine's skin whitening: it hands out its whitening filter (frames pass
// through) and keeps the level.
package com.dorviria.mcamera.mask;

import android.content.Context;

import n.a.a.b.b_2;

public class AISkinWhiteningFilter {
    public VersionType.CXSkinVersion version;
    public final b_2 whiteningFilter = new b_2();
    public float skinLightLevel;

    public b_2 getSkinWhiteningFilter(Context context, VersionType.CXSkinVersion version) {
        this.version = version;
        return whiteningFilter;
    }

    public void setSkinLightLevel(float level) {
        this.skinLightLevel = level;
    }
}
