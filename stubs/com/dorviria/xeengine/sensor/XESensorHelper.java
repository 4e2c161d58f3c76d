// Stand-in for the XE 3D engine's sensor helper (native in the absent engine library): it keeps
// the context the engine hands it.
package com.dorviria.xeengine.sensor;

import android.content.Context;

public final class XESensorHelper {
    public static Context appContext;
    public static Context nativeContext;

    public static void nativeSetContext(Context context) {
        nativeContext = context;
    }
}
