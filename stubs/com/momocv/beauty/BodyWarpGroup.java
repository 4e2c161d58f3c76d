// Stand-in for the vendor computer-vision SDK's body warp strengths.
package com.momocv.beauty;

public class BodyWarpGroup {
    public float body_width_;
    public float legs_length_;
    public float up_body_scale_factor_;
}
