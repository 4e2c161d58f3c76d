// Stand-in for the vendor computer-vision SDK's pet face recogniser (a native model). It finds no
// pet face.
package com.momocv.facerecog4pet;

import com.momocv.MMFrame;
import com.momocv.videoprocessor.VideoParams;

public class FaceRecog4Pet {
    private boolean released;

    public boolean ProcessFrame(MMFrame frame, VideoParams params, FaceRecog4PetInfo info) {
        if (released || frame == null || info == null) {
            return false;
        }
        info.face_rects_ = new float[0][];
        return true;
    }

    public void Release() {
        released = true;
    }
}
