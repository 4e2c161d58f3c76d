// Stand-in for the vendor beauty engine's face settings of a mask item (big-eye and thin-face values).
package com.dorviria.mcamera.mask;

public class BeautyFace {
    public float bigEyeValue;
    public float thinFaceValue;

    public float getBigEyeValue() {
        return bigEyeValue;
    }

    public float getThinFaceValue() {
        return thinFaceValue;
    }
}
