// Stand-in for the vendor computer-vision SDK's face tracker (native models). It loads the face
// detect and alignment models it is given and finds no face in a frame.
package com.momocv.videoprocessor;

import com.momocv.MMFrame;

public class VideoProcessor {
    private boolean loaded;

    /** models: the face detect model, then the face alignment model. */
    public boolean LoadModel(byte[] fdModel, byte[] faModel) {
        loaded = fdModel != null && fdModel.length > 0 && faModel != null && faModel.length > 0;
        return loaded;
    }

    public boolean ProcessFrame(MMFrame frame, VideoParams params, VideoInfo info) {
        if (!loaded || frame == null || frame.data_ptr_ == null || info == null) {
            return false;
        }
        info.src_warp_points_ = null;
        info.dst_warp_points_ = null;
        return false;
    }

    public void Release() {
        loaded = false;
    }
}
