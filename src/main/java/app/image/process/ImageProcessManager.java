/*
 * Coordinates per-frame camera processing. processFrame first passes each frame to the sampling
 * detector. Then, if either face flag is set, it builds an ImageItem and runs face detection, pet
 * recognition or FacerigHelper processing, and body warping. Body landmarks are computed
 * off-thread: a copy of the frame goes to ImageProcessTask, which publishes bodyLandmarkInfo for
 * the warp of later frames, and bodyLandReady stops a new task from being submitted while one is
 * pending. lock guards faceDetectProcessor between frame processing and release.
 */
package app.image.process;

import com.core.glcore.util.BodyLandHelper;
import com.core.glcore.util.FacerigHelper;
import com.core.glcore.util.SegmentHelper;
import com.galravan.mdlog.MDLog;
import com.momocv.bodylandmark.BodyLandmarkPostInfo;
import com.momocv.facerecog4pet.FaceRecog4Pet;
import com.momocv.facerecog4pet.FaceRecog4PetInfo;
import com.momocv.videoprocessor.VideoParams;

import app.camera.params.CameraParams;
import core.render.engine.support.DeviceSupport;
import app.camera.core.frame.DecodedImage;
import app.camera.core.frame.TalvotixResult;
import app.vision.cv.info.ImageItem;
import app.camera.core.frame.ParamData;
import common.thread.BackgroundExecutor;
import app.media.api.EventListener;
import app.media.callback.FaceCallback;
import app.media.callback.FilterConfig;
import app.media.callback.PetResultListener;
import media.editor.FaceCallbackImpl;

import java.nio.ByteBuffer;

public class ImageProcessManager {

    public BodyWarpProcessor bodyProcessor = null;
    public FaceDetectProcessor faceDetectProcessor;
    /**
     * Despite its name, this flag turns on body warping in processFrame. If neither this nor
     * faceDetectEnabled is set, processFrame only enqueues the frame and returns null.
     */
    public Boolean faceEnabled = false;
    public boolean petMode = false;
    public boolean petRecogEnabled = false;
    public FaceRecog4Pet petRecognizer = null;
    public String petModelPath = null;
    public String petConfigPath = null;
    /**
     * Reused for every face frame on the calling thread. processBodyFrame builds its own
     * instances, so the background task never touches these.
     */
    public DecodedImage frameData;
    public ParamData paramData;
    public boolean beautyEnabled = false;
    public boolean stickerEnabled = false;

    /**
     * Guards faceDetectProcessor and its members between processFaceFrame and release.
     */
    public Object lock = new Object();
    public boolean filterEnabled = false;
    public CameraParams cameraParams;
    public float beautyLevel = 0.f;
    public float whitenLevel = 0.f;

    public ImageDetectProcess imageProcess;
    public byte[] bodyFrame;

    /**
     * Passed to prepareFrame, and to updateFaceData after a successful face detection pass.
     */
    public int trackingMode = 1;
    /**
     * 处理的时间
     */
    public long processTimeMs = 0;
    /**
     * 是否可以检测人脸
     */
    public boolean faceDetectEnabled = false;
    /**
     * True when no body task is pending. processFrame clears it before submitting
     * ImageProcessTask, and the task sets it back, so no new task is submitted while one is
     * pending.
     */
    public boolean bodyLandReady = true;

    /**
     * 是否进行美体的参数
     */
    public float smoothStrength = 0.f;
    /**
     * Sent to the body warper with smoothStrength and scoreOffset on every frame that is warped.
     */
    public float scoreThreshold = 0.55f;
    public float scoreOffset = 0.f;
    /**
     * body检测
     */
    public BodyLandmarkPostInfo bodyLandmarkInfo;

    /**
     * Overwritten by each processFrame call. processFaceFrame and the background body task read
     * it.
     */
    public int orientation = 0;
    public boolean frontCamera = false;

    public FaceCallback faceCallback;

    public ImageProcessManager(CameraParams cameraParams) {
        this.cameraParams = cameraParams;
        this.faceDetectProcessor = new FaceDetectProcessor();
        // The detector starts its handler thread here, so release must be called to stop that
        // thread.
        imageProcess = new ImageDetectProcess();
        frameData = new DecodedImage();
        paramData = new ParamData(1);
    }

    public void release() {
        MDLog.i("ImageProcess", "ImageProcessManager release !!!", null);
        // The pet recognizer is released outside the lock. The face processor's parts are released
        // under the lock, so a processFaceFrame in progress finishes first and later calls find
        // null.
        if (petRecognizer != null) {
            petRecognizer.Release();
            petRecognizer = null;
        }
        synchronized (lock) {
            if (faceDetectProcessor != null) {
                if (faceDetectProcessor.videoProcessor != null) {
                    faceDetectProcessor.videoProcessor.Release();
                    faceDetectProcessor.videoProcessor = null;
                }
                if (faceDetectProcessor.beautyProcessor != null) {
                    faceDetectProcessor.beautyProcessor.Release();
                    faceDetectProcessor.beautyProcessor = null;
                }
                if (faceDetectProcessor.detectConfig != null) {
                    faceDetectProcessor.detectConfig = null;
                }
                MDLog.i("ImageProcess", "FaceDetectProcessor release !!!", null);
                faceDetectProcessor = null;
            }
        }
        if (imageProcess != null) {
            imageProcess.release();
            imageProcess = null;
        }
        if (bodyProcessor != null) {
            bodyProcessor.release();
            bodyProcessor = null;
        }
        if (listener != null) {
            listener = null;
        }
        BodyLandHelper.release();
    }

    public void setCameraParams(int width, int height, int rotateDegree, int restorDegree, boolean isFront, int imageFormate) {
        if (imageProcess != null) {
            // Only the sampling detector gets this geometry, with isFront used as its flip flag.
            // The face path takes its geometry from the CameraParams passed to processFrame.
            imageProcess.setFrameParams(width, height, rotateDegree, restorDegree, isFront, imageFormate);
            MDLog.i("ImageProcess", "width = " + width + " height = " + height + " rotateDegree = " + rotateDegree
                    + " restorDegree = " + restorDegree + " isFront = " + isFront + " imageFormate = " + imageFormate, null);
        }
    }

    public EventListener listener = null;

    public void onResult(FilterConfig filterConfig) {}

    public void onPetResult(PetResultListener paramPetResultListener) {}

    public ImageItem processFrame(byte[] frame, CameraParams cameraParams, int orientation, boolean frontCamera) {
        long startTimeMs = System.currentTimeMillis();
        this.cameraParams = cameraParams;
        this.orientation = orientation;
        this.frontCamera = frontCamera;

        if (imageProcess != null) {
            // Every frame goes to the sampling detector, even when processFrame returns null right
            // after.
            imageProcess.enqueueFrame(frame);
        }
        if (!this.faceDetectEnabled && !this.faceEnabled) {
            this.processTimeMs = System.currentTimeMillis() - startTimeMs;
            return null;
        }

        ImageItem imageItem = new ImageItem();
        imageItem.width = cameraParams.width;
        imageItem.height = cameraParams.height;
        // A rotation of 0 means the device orientation is used. Otherwise the value is 270 minus
        // the rotation: rotation 90 gives 180, and rotation 270 gives 0.
        imageItem.rotateDegree = (cameraParams.rotation == 0) ? orientation :
                (270 - cameraParams.rotation);
        imageItem.restoreDegree = orientation;

        // The item keeps the caller's array itself, not a copy.
        imageItem.data = frame;
        imageItem.isFrontCamera = frontCamera;

        // 人脸识别
        if (this.faceDetectEnabled) {
            processFaceFrame(frame, frameData, paramData, imageItem);
        }

        // 人体识别
        if (this.bodyLandReady && BodyLandHelper.useBodyLand) {
            // The body buffer only grows. For example, a 1000-byte frame after a 1200-byte one
            // reuses the 1200-byte array.
            this.bodyFrame = (this.bodyFrame == null || this.bodyFrame.length < frame.length) ? new byte[frame.length] : this.bodyFrame;
            System.arraycopy(frame, 0, this.bodyFrame, 0, frame.length);
            // Cleared before submitting, so later frames skip submission until the task finishes.
            this.bodyLandReady = false;
            BackgroundExecutor.execute(2, new ImageProcessTask(this));
        }

        // 美体处理
        if (this.faceEnabled) {
            // The warper is created the first time it is needed, and its parameters are refreshed
            // on every frame.
            if (this.bodyProcessor == null) {
                this.bodyProcessor = new BodyWarpProcessor();
            }
            this.bodyProcessor.setParams(this.smoothStrength, this.scoreThreshold, this.scoreOffset);
            int rotateDegree = (this.cameraParams.rotation == 0 ? this.orientation : (270 - this.cameraParams.rotation));
            // Uses the bodyLandmarkInfo published by the last finished background task. That
            // result may come from an earlier frame, or be null before the first task completes.
            this.bodyProcessor.warpBody(imageItem, this.cameraParams.width, this.cameraParams.height, rotateDegree, this.orientation, this.frontCamera, this.bodyLandmarkInfo);
        } else {
            imageItem.bodyWarpInfo = null;
        }
        this.processTimeMs = System.currentTimeMillis() - startTimeMs;
        return imageItem;
    }

    // briefing: 这个时候,需要对获得的人脸做检测
    public final synchronized void processFaceFrame(byte[] frame, DecodedImage frameData, ParamData paramData, ImageItem imageItem) {
        // faceCallback must be a FaceCallbackImpl, because it is cast without a check.
        if (faceCallback != null) {
            FaceCallbackImpl callback = (FaceCallbackImpl) faceCallback;
            callback.renderer.config = callback.source;
        }

        if (cameraParams != null) {
            // Gives SegmentHelper's static fields the same geometry and rotation rule as the
            // ImageItem in processFrame.
            SegmentHelper.width = cameraParams.width;
            SegmentHelper.height = cameraParams.height;
            SegmentHelper.rotate_degree = (cameraParams.rotation == 0 ? orientation : (270 - cameraParams.rotation));
            SegmentHelper.restore_degree = orientation;
            SegmentHelper.is_front_camera = frontCamera;
        }

        synchronized (lock) {
            // Runs under the lock so release cannot free the processor during the call.
            if (faceDetectProcessor != null) {
                faceDetectProcessor.prepareFrame(cameraParams, frame, frameData, paramData, orientation, frontCamera, trackingMode, beautyLevel, whitenLevel, beautyEnabled, stickerEnabled, filterEnabled);
            }
        }


        // 使用 FacerigHelper 处理一次 detect
        if (FacerigHelper.mUseAnimojiTalvoTix) {
            TalvotixResult animoji = FacerigHelper.process(frameData, paramData);
            // When this result carries videoInfo, it replaces the item's videoInfo, and
            // updateFaceData is called with 0 rather than trackingMode.
            if (animoji != null) {
                imageItem.talvotixResult = animoji;
                if (animoji.videoInfo != null) {
                    imageItem.videoInfo = animoji.videoInfo;
                    imageItem.updateFaceData(0);
                }
            }
        }


        paramData.videoParams.face_alignment_version_ = 2;

        // Pet mode replaces face detection. The pet result object is local and is not stored in
        // the item.
        if (this.petMode) {

            if ((petRecognizer != null) && petRecogEnabled) {
                FaceRecog4PetInfo petInfo = new FaceRecog4PetInfo();
                petRecognizer.ProcessFrame(frameData.frame, (VideoParams) paramData.getParams(), petInfo);
            }
        } else {
            synchronized (lock) {
                if (faceDetectProcessor != null) {
                    // 模型路径齐全时只启动一次后台加载
                    if (faceDetectProcessor.modelPaths != null && faceDetectProcessor.modelPaths.size() == 2
                            && !faceDetectProcessor.modelLoadStarted) {
                        // The flag is set under the lock before submitting, so the load starts
                        // only once even if frames keep arriving before it completes.
                        faceDetectProcessor.modelLoadStarted = true;
                        BackgroundExecutor.execute(2, new FaceModelLoadTask(faceDetectProcessor));
                    }
                    // Frames that find videoProcessor null skip detection but still go through
                    // applyResult.
                    if (faceDetectProcessor.videoProcessor != null && faceDetectProcessor.videoProcessor.ProcessFrame(frameData.frame, (VideoParams) paramData.getParams(), imageItem.videoInfo)) {
                        imageItem.updateFaceData(trackingMode);
                    }
                    faceDetectProcessor.applyResult(paramData, imageItem, filterEnabled);
                }
            }
        }

        if (petMode) {
            // Clears the warp points in pet mode. This requires imageItem.videoInfo to be
            // non-null.
            imageItem.srcWarpPoints = null;
            imageItem.videoInfo.src_warp_points_ = null;
            imageItem.dstWarpPoints = null;
            imageItem.videoInfo.dst_warp_points_ = null;
        }
    }

    /**
     * Runs on the executor thread from ImageProcessTask, and fills a local DecodedImage rather than
     * the frameData field.
     */
    public final void processBodyFrame(byte[] frame) {
        ParamData paramData = new ParamData(5);
        DecodedImage frameData = new DecodedImage();
        // The format is fixed here, unlike the detector, which uses its configured imageFormat.
        frameData.frame.format_ = 17;
        frameData.frame.width_ = this.cameraParams.width;
        frameData.frame.height_ = this.cameraParams.height;
        // ByteBuffer.wrap(frame).array() returns frame itself, so processing reads bodyFrame
        // directly. processFrame does not refill that array while this task is pending, because
        // bodyLandReady blocks new submissions.
        frameData.frame.data_ptr_ = ByteBuffer.wrap(frame).array();
        frameData.frame.data_len_ = frame.length;
        frameData.frame.step_ = this.cameraParams.width;

        // Uses the same rotation rule as processFrame, with orientation and cameraParams as last
        // set by the calling thread.
        int rotateDegree = (this.cameraParams.rotation == 0 ? this.orientation : (270 - this.cameraParams.rotation));
        paramData.baseParams.rotate_degree_ = rotateDegree;
        paramData.baseParams.restore_degree_ = this.orientation;
        paramData.baseParams.fliped_show_ = this.frontCamera;
        if (paramData.bodyLandmarkParams != null) {
            // Tracking is turned on only when body-landmark params exist.
            paramData.bodyLandmarkParams.use_tracking_ = true;
        }
        // Filled as a new object and then published, so the warp in processFrame sees only
        // complete results.
        BodyLandmarkPostInfo bodyLandmarkInfo = new BodyLandmarkPostInfo();
        BodyLandHelper.process(frameData, paramData, bodyLandmarkInfo);
        this.bodyLandmarkInfo = bodyLandmarkInfo;
        if (DeviceSupport.isSupported()) {
            // The helper also receives the result when DeviceSupport reports support.
            BodyLandHelper.setBodyInfos(this.bodyLandmarkInfo);
        }
    }
}
