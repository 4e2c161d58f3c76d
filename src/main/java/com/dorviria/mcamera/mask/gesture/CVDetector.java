/*
 * Keeps one gesture callback for a detector whose image-input, start, stop and interval methods
 * have empty bodies, so nothing here ever calls the stored listener.
 */
package com.dorviria.mcamera.mask.gesture;

import app.vision.cv.info.ImageItem;
import media.effect.cv.model.SayHiAnimationListener;

/**
 * CV gesture detector; detection itself is a no-op here, only the listener is kept.
 */
public class CVDetector {
    public GestureDetectorListener gestureDetectorListener;

    public void setMMCVInfo(ImageItem mMCVInfo) {

    }

    public void startDetect() {

    }

    public void stopDetect() {

    }

    public void setDetectInterval(int interval) {

    }

    public void setGestureDetectorListener(GestureDetectorListener listener) {
        gestureDetectorListener = listener;
    }

    /**
     * This clears the listener and is the only teardown; a later setGestureDetectorListener call
     * can attach a new one.
     */
    public void cancel() {
        gestureDetectorListener = null;
    }

    public interface GestureDetectorListener {
        void gestureDetect(SayHiAnimationListener gesture);
    }
}
