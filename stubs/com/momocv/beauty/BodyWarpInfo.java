// Stand-in for the vendor computer-vision SDK's body warp result: source and warped points, per
// person, as x,y pairs.
package com.momocv.beauty;

public class BodyWarpInfo {
    public float[][] src_points_;
    public float[][] dst_points_;
}
