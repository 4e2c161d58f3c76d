// Stand-in for the vendor computer-vision SDK's bareness detector (a native model). It loads any
// non-empty model and finds nothing in a frame (ret_state_ 0).
package com.momocv.barenessdetect;

import com.momocv.MMFrame;
import com.momocv.videoprocessor.VideoParams;

public class BarenessDetect {
    private boolean loaded;

    public boolean LoadModel(byte[] model) {
        loaded = model != null && model.length > 0;
        return loaded;
    }

    public boolean ProcessFrame(MMFrame frame, VideoParams params, BarenessDetectInfo info) {
        if (!loaded || frame == null || frame.data_ptr_ == null) {
            return false;
        }
        info.ret_state_ = 0;
        return true;
    }

    public void Release() {
        loaded = false;
    }
}
