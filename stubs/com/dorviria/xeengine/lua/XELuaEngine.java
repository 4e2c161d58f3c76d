// Stand-in for the XE 3D engine's Lua script engine (native library "luaengine", absent): without
// the library no script engine is created, so its handle stays 0.
package com.dorviria.xeengine.lua;

import com.dorviria.xeengine.xnative.XEDirector;

public final class XELuaEngine {
    public final XEDirector director;
    public long nativePtr;

    public XELuaEngine(XEDirector director) {
        this.director = director;
        this.nativePtr = 0L;
    }
}
