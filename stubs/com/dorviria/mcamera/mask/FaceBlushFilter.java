// Stand-in for the vendor beauty engine's blush filter. It draws nothing: frames pass through; the
// intensity is kept.
package com.dorviria.mcamera.mask;

import n.a.a.b.b_2;

public class FaceBlushFilter extends b_2 {
    public float intensity;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
