// Stand-in for the XE 3D engine's scene filter manager (native in the engine library, which is
// absent): it keeps which scenes are loaded and the camera's rotation steps in Java.
package com.dorviria.xeengine.xnative;

import app.engine.task.NativeObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class XESceneFilterManager extends NativeObject {
    public final Map<String, String> loadedScenes = new ConcurrentHashMap<>();
    public int cameraRotation;

    public XESceneFilterManager(XEDirector director, long nativePtr) {
        super(director, nativePtr);
    }

    public void nativeLoadSceneWithId(long nativePtr, String sceneId, String sceneName) {
        if (nativePtr != 0 && sceneId != null) {
            loadedScenes.put(sceneId, sceneName != null ? sceneName : "");
        }
    }

    public void nativeUnloadScene(long nativePtr, String sceneId) {
        if (nativePtr != 0 && sceneId != null) {
            loadedScenes.remove(sceneId);
        }
    }

    public void nativeRotateCamera(long nativePtr, boolean clockwise) {
        if (nativePtr != 0) {
            cameraRotation = (cameraRotation + (clockwise ? 90 : 270)) % 360;
        }
    }
}
