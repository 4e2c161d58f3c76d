// Stand-in for the vendor computer-vision SDK's data recycle (a native sampler of frames for model
// training). It picks no frame: the result stays empty.
package com.momocv.datarecycle;

import com.momocv.BaseParams;
import com.momocv.MMFrame;

public class DataRecycle {
    private boolean released;

    public boolean ProcessFrame(MMFrame frame, BaseParams params, DataRecycleInfo info) {
        if (released || frame == null || frame.data_ptr_ == null) {
            return false;
        }
        info.datum_buf_ = null;
        return true;
    }

    public void Release() {
        released = true;
    }
}
