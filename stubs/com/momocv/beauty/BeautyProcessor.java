// Stand-in for the vendor computer-vision SDK's beauty processor (a native engine). It warps
// nothing: the warped points are the body key points as given, so the body shows unchanged.
package com.momocv.beauty;

public class BeautyProcessor {
    private boolean released;

    public boolean GetWarpedBodyPoints(BodyWarpParams params, BodyWarpInfo info) {
        if (released || params == null || params.body_keypoints_ == null || info == null) {
            return false;
        }
        float[][] points = params.body_keypoints_;
        info.src_points_ = new float[points.length][];
        info.dst_points_ = new float[points.length][];
        for (int i = 0; i < points.length; i++) {
            info.src_points_[i] = points[i] == null ? null : points[i].clone();
            info.dst_points_[i] = points[i] == null ? null : points[i].clone();
        }
        return true;
    }

    public void Release() {
        released = true;
    }
}
