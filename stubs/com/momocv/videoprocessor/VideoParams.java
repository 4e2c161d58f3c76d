// Stand-in for the vendor computer-vision SDK's face video parameters.
package com.momocv.videoprocessor;

import com.momocv.BaseParams;

public class VideoParams extends BaseParams {
    public boolean expression_switch_;
    public int face_alignment_version_;
}
