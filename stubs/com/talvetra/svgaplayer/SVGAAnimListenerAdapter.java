// Stand-in for the vendor SVGA player's listener adapter (com.talvetra.svgaplayer, a renamed SVGAPlayer
// fork, not served): the callbacks MomoSVGAImageView reports, each empty until a listener overrides it.
package com.talvetra.svgaplayer;

public abstract class SVGAAnimListenerAdapter {
    public void onStart() {
    }

    public void onStep(int frame, double percentage) {
    }

    public void onFinished() {
    }
}
