package com.dorviria.xeengine;

import app.engine.task.NativeObject;

import java.util.Hashtable;
import java.util.Map;

public final class XELogger extends NativeObject {
    /**
     * Each logger registers itself here by native pointer; nothing shown ever removes an entry.
     */
    public static Map<Long, XELogger> instances = new Hashtable<>(4);

    public XELogger(long nativePtr) {
        super(nativePtr);
        instances.put(nativePtr, this);
    }
}
