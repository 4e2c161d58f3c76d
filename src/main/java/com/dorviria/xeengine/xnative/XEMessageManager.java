/*
 * Bridges message handlers to a native message manager using static state shared by all instances.
 * The first addHandler of any instance registers with native code once. Handlers go into one
 * lazily created list, and duplicates are skipped.
 */
package com.dorviria.xeengine.xnative;

import app.engine.task.NativeObject;

import java.util.ArrayList;
import java.util.List;

public final class XEMessageManager extends NativeObject {

    public static List<MessageHandler> handlers = null;

    public static boolean registered = false;

    public XEMessageManager(long nativePtr) {
        super(nativePtr);
    }

    public static native void nativeReceived(long nativePtr, String action);

    public static native void nativeRegister(long nativePtr);

    public interface MessageHandler {
    }

    public void addHandler(final MessageHandler handler) {
        if (!registered) {
            // Because registered is static, only the first call across all instances reaches
            // nativeRegister.
            nativeRegister(nativePtr);
            registered = true;
        }
        if (handlers == null) {
            handlers = new ArrayList<MessageHandler>();
        }
        // Duplicate check uses equals, so the same handler is stored once.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }
}
