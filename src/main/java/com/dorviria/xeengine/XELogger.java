package com.dorviria.xeengine;

import app.engine.task.NativeObject;

import java.util.Hashtable;
import java.util.Map;

public final class XELogger extends NativeObject {
    /**
     * Each logger registers itself here by native pointer; Engine.destroy removes the entry.
     */
    public static Map<Long, XELogger> instances = new Hashtable<>(4);

    public XELogger(long nativePtr) {
        super(nativePtr);
        instances.put(nativePtr, this);
    }
}
