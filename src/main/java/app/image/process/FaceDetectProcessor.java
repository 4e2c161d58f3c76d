package app.image.process;

import com.momocv.beauty.BeautyProcessor;
import com.momocv.videoprocessor.VideoProcessor;

import app.camera.core.frame.DecodedImage;
import app.camera.core.frame.ParamData;
import app.camera.params.CameraParams;
import app.vision.cv.info.ImageItem;

import java.util.List;

/**
 * The face pass of the frame processing: the face tracker (made by FaceModelLoadTask once both
 * model paths are known), the frame and parameters it runs on, and what a frame keeps of its face.
 */
public class FaceDetectProcessor {

    public VideoProcessor videoProcessor;
    public BeautyProcessor beautyProcessor;
    public Object detectConfig;
    /** The face detect model, then the face alignment model. */
    public List<String> modelPaths;
    public boolean modelLoadStarted;

    public int trackingMode;
    public float beautyLevel;
    public float whitenLevel;
    public boolean beautyEnabled;
    public boolean stickerEnabled;

    /** Describes the camera frame (NV21) and how it is turned for the tracker. */
    public void prepareFrame(CameraParams cameraParams, byte[] frame, DecodedImage frameData, ParamData paramData,
                             int orientation, boolean frontCamera, int trackingMode, float beautyLevel,
                             float whitenLevel, boolean beautyEnabled, boolean stickerEnabled, boolean filterEnabled) {
        frameData.frame.format_ = 17;
        frameData.frame.width_ = cameraParams.width;
        frameData.frame.height_ = cameraParams.height;
        frameData.frame.data_ptr_ = frame;
        frameData.frame.data_len_ = frame.length;
        frameData.frame.step_ = cameraParams.width;

        paramData.baseParams.rotate_degree_ = cameraParams.rotation == 0 ? orientation : (270 - cameraParams.rotation);
        paramData.baseParams.restore_degree_ = orientation;
        paramData.baseParams.fliped_show_ = frontCamera;

        this.trackingMode = trackingMode;
        this.beautyLevel = beautyLevel;
        this.whitenLevel = whitenLevel;
        this.beautyEnabled = beautyEnabled;
        this.stickerEnabled = stickerEnabled;
    }

    /** The face warp belongs to the beauty filter: with the filter off the frame carries none. */
    public void applyResult(ParamData paramData, ImageItem imageItem, boolean filterEnabled) {
        if (!filterEnabled) {
            imageItem.srcWarpPoints = null;
            imageItem.dstWarpPoints = null;
        }
    }
}
