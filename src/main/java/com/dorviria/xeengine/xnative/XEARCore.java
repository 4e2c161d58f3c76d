/*
 * Wraps a native AR object behind size-checked setters. Each setter forwards its arrays with the
 * stored native pointer only when they are long enough, and otherwise drops the call silently. One
 * static listener list is shared by every instance.
 */
package com.dorviria.xeengine.xnative;

import app.engine.task.NativeObject;

import java.util.ArrayList;
import java.util.List;

public final class XEARCore extends NativeObject {

    public static List<ArListener> listeners =  new ArrayList<>();

    public XEARCore(XEDirector director, long nativePtr) {
        super(director, nativePtr);
    }

    /**
     * Each native method takes the pointer held by this object, so callers go through the public
     * setters instead.
     */
    public final native void nCameraViewMatrix(long nativePtr, float[] cameraViewMatrix);
    public final native void nProjection(long nativePtr, float[] projection);
    public final native void nSetAnchorList(long nativePtr, float[] colorData, double[] anchorData);
    public final native void nSetListener(long nativePtr);

    public interface ArListener {
    }

    public void setCameraViewMatrix(float [] matrix) {
        // A null matrix or one with fewer than 16 values returns without reaching native code.
        if (matrix == null || matrix.length < 16) {
            return;
        }
        nCameraViewMatrix(nativePtr, matrix);
    }

    public void setProjection(float [] projection) {
        if (projection == null || projection.length < 16) {
            return;
        }
        nProjection(nativePtr, projection);
    }

    public void setAnchorList(float [] colorData, double [] anchorData) {
        // Only colorData is length-checked (at least 24 values); anchorData is passed through as
        // given.
        if (colorData == null ||  colorData.length < 24) {
            return;
        }
        nSetAnchorList(nativePtr, colorData, anchorData);
    }

    public void removeListener(ArListener listener) {
        listeners.remove(listener);
    }

    public void addListener(ArListener listener) {
        // The list is static, so adding the same listener (by equals) from any instance is ignored
        // the second time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

}
