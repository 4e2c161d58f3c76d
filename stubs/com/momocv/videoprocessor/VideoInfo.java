// Stand-in for the vendor computer-vision SDK's face result of a frame: the face warp's source and
// target points as x,y pairs (null without a face).
package com.momocv.videoprocessor;

public class VideoInfo {
    public float[] src_warp_points_;
    public float[] dst_warp_points_;
}
