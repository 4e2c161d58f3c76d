// Stand-in for the vendor GL core library's face-rig helper: the handler the engine loads its
// face-rig models through (null while none is installed).
package com.core.glcore.util;

public class FacerigHelper {
    public static FaceRigHandler talvoTixHandler;
}
