// Stand-in for the XE 3D engine's system event dispatcher (native in the absent engine library):
// the handle only.
package com.dorviria.xeengine.xnative;

import app.engine.task.NativeObject;

public final class XESystemEventDispatcher extends NativeObject {
    public XESystemEventDispatcher(long nativePtr) {
        super(nativePtr);
    }
}
