// Stand-in for the vendor GL core library's face-rig helper: the handler the engine loads its
// face-rig models through (null while none is installed), and whether the animoji pass runs. The
// rig engine is native: its pass gives no result.
package com.core.glcore.util;

import app.camera.core.frame.DecodedImage;
import app.camera.core.frame.ParamData;
import app.camera.core.frame.TalvotixResult;

public class FacerigHelper {
    public static FaceRigHandler talvoTixHandler;
    public static boolean mUseAnimojiTalvoTix;

    public static TalvotixResult process(DecodedImage image, ParamData params) {
        return null;
    }
}
