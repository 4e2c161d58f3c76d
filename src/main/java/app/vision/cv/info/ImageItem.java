package app.vision.cv.info;

import com.momocv.beauty.BodyWarpInfo;

/**
 * The computer-vision result of one camera frame, handed through the filter groups to the filters
 * and step listeners that take it.
 */
public class ImageItem {
    /** The body warp of this frame (BodyWarpProcessor), null without one. */
    public BodyWarpInfo bodyWarpInfo;
}
