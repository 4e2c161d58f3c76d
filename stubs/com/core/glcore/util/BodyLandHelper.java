// Stand-in for the vendor GL core library's body landmark helper (a native model): whether body
// landmarks are on and with which model, the last bodies handed to the filters. It finds no body.
package com.core.glcore.util;

import com.momocv.bodylandmark.BodyLandmarkPostInfo;

import app.camera.core.frame.DecodedImage;
import app.camera.core.frame.ParamData;

public class BodyLandHelper {
    public static boolean useBodyLand;
    public static String modelPath;
    public static BodyLandmarkPostInfo bodyInfos;

    public static boolean process(DecodedImage image, ParamData params, BodyLandmarkPostInfo info) {
        if (modelPath == null || image == null || image.frame.data_ptr_ == null || info == null) {
            return false;
        }
        info.multi_person_ = null;
        return true;
    }

    public static synchronized void setBodyInfos(BodyLandmarkPostInfo info) {
        bodyInfos = info;
    }

    public static synchronized void release() {
        bodyInfos = null;
    }
}
