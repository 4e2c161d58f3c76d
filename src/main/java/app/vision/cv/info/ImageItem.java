package app.vision.cv.info;

import com.momocv.beauty.BodyWarpInfo;
import com.momocv.videoprocessor.VideoInfo;

import app.camera.core.frame.TalvotixResult;

/**
 * The computer-vision result of one camera frame, handed through the filter groups to the filters
 * and step listeners that take it.
 */
public class ImageItem {
    public int width;
    public int height;
    public int rotateDegree;
    public int restoreDegree;
    /** The frame's bytes (NV21). */
    public byte[] data;
    public boolean isFrontCamera;
    /** The face tracker's result; filled by the tracker or taken from the face-rig pass. */
    public VideoInfo videoInfo = new VideoInfo();
    public TalvotixResult talvotixResult;
    /** The face warp, from videoInfo; null without a face or with the warp off. */
    public float[] srcWarpPoints;
    public float[] dstWarpPoints;
    public int trackingMode;
    /** The body warp of this frame (BodyWarpProcessor), null without one. */
    public BodyWarpInfo bodyWarpInfo;

    /** Takes the face data of videoInfo as this frame's. */
    public void updateFaceData(int trackingMode) {
        this.trackingMode = trackingMode;
        srcWarpPoints = videoInfo.src_warp_points_;
        dstWarpPoints = videoInfo.dst_warp_points_;
    }
}
