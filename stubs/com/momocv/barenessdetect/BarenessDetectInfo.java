// Stand-in for the vendor computer-vision SDK's bareness result: ret_state_ 1 is a hit.
package com.momocv.barenessdetect;

public class BarenessDetectInfo {
    public int ret_state_;
}
