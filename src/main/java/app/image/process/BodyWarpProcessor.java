/*
 * Keeps body-warp settings and, for each image, turns detected body landmarks into warped body
 * points through the native BeautyProcessor, storing the result on the ImageItem. setParams and
 * warpBody share one lock, so settings cannot change halfway through a warp. The params, group and
 * info objects are created on first use and reused afterwards. release nulls the processor, so it
 * belongs after the last warpBody.
 */
package app.image.process;

import com.galravan.mdlog.MDLog;
import com.momocv.beauty.BeautyProcessor;
import com.momocv.beauty.BodyWarpGroup;
import com.momocv.beauty.BodyWarpInfo;
import com.momocv.beauty.BodyWarpParams;
import com.momocv.bodylandmark.BodyLandmarkPostInfo;

import app.vision.cv.info.ImageItem;

public class BodyWarpProcessor {

    /**
     * Defaults: no width change, 0.55 upper-body scale, no leg change.
     */
    public float bodyWidth = 0.0f,upBodyScale = 0.55f,legsLength = 0f;
    public BeautyProcessor processor;
    public BodyWarpParams warpParams;
    public BodyWarpInfo warpInfo;
    public BodyWarpGroup warpGroup;
    public boolean gradualSwitch = true;//transicion gradual enter true and false

    public BodyWarpProcessor(){
        processor = new BeautyProcessor();
    }

    public synchronized void setParams(float width,float scale ,float length){
        bodyWidth = width;
        upBodyScale = scale;
        legsLength = length;
    }

    public synchronized void warpBody(ImageItem imageItem,int imageWidth, int imageHeight, int rotateDegree, int restoreDegree, boolean flipedShow, BodyLandmarkPostInfo landmarkPostInfo){
        if(warpParams == null){
            warpParams = new BodyWarpParams();
        }
        if(warpGroup == null){
            // Built once and installed as the only entry of the params' group array, so later
            // writes to warpGroup reach the params.
            warpGroup = new BodyWarpGroup();
            warpParams.body_warp_params_group_ = new BodyWarpGroup[1];
            warpParams.body_warp_params_group_[0] = warpGroup;
        }

        // These checks come after the lazy setup, so an early return still leaves the objects
        // built but leaves imageItem untouched.
        if(landmarkPostInfo == null) return;
        if(landmarkPostInfo.multi_person_ == null) return;
        warpParams.image_width_ = imageWidth;
        warpParams.image_height_ = imageHeight;
        warpParams.body_keypoints_ = landmarkPostInfo.multi_person_;
        warpParams.rotate_degree_ = rotateDegree;
        warpParams.restore_degree_ = restoreDegree;
        warpParams.fliped_show_ = flipedShow;
        warpParams.body_warp_gradual_switch_ = gradualSwitch;
        // The gradual threshold is fixed at 1.0 on every call.
        warpParams.body_warp_gradual_thresh_ = 1.0f;
        warpGroup.body_width_ = bodyWidth;
        warpGroup.legs_length_ = legsLength;
        warpGroup.up_body_scale_factor_ = upBodyScale;

        if(warpInfo == null){
            warpInfo = new BodyWarpInfo();
        }
        // Writes into the one reused warpInfo; every ImageItem is given the same instance, so a
        // later call changes what earlier items point to.
        processor.GetWarpedBodyPoints(warpParams,warpInfo);
        imageItem.bodyWarpInfo = warpInfo;
    }

    public synchronized void release(){
        if(processor != null){
            // Frees the native side once; a second release finds null and only logs.
            processor.Release();
            processor = null;
        }

        MDLog.i("ImageProcess","BodyWarpProcessor release !!!", null);
    }
}
