// Stand-in for the vendor computer-vision SDK's body landmark parameters.
package com.momocv.bodylandmark;

import com.momocv.BaseParams;

public class BodyLandmarkParams extends BaseParams {
    public boolean use_tracking_;
}
