/*
 * Entry point for model loading. Each load method first checks device support and that the manager
 * is not released. Most then post a flag-map listener to CallbackDispatcher under a numeric key:
 * 12 face, 2 object detection, 3 moment segmentation, 5 body landmark, 10 hand gesture, 9
 * TalvoTix. Each listener reads the flag for its own key and checks setter again, so release()
 * makes pending listeners inert. loadFaceDetectModels can also finish at once when both files
 * already exist.
 */
package talvotix.model.loader;

import com.core.glcore.util.FacerigHelper;
import core.render.engine.support.DeviceSupport;
import sdk.media.download.CallbackDispatcher;
import sdk.media.util.LoadCallback;
import sdk.media.util.resource.ModelResources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TalvoTixManager extends ModelLoader {

    /**
     * Set by loadTalvoTix before posting, overwritten by TalvoTixTask with the load outcome, and
     * cleared by release.
     */
    public boolean talvoTixEnabled;

    public TalvoTixManager(ModelPathSetter setter) {
        super(setter);
    }

    @Override
    public final void loadFaceDetectModels(LoadCallback callback) {
        if (isUnavailable()) return;

        ModelResources models = ModelResources.getInstance();
        File faModelFile = models.resolveFile(models.modelKeys.get("mmcv_android_fa_model"));

        ModelResources fdModels = ModelResources.getInstance();
        File fdModelFile = fdModels.resolveFile(fdModels.modelKeys.get("mmcv_android_mace_fd_model"));

        List paths = new ArrayList();
        // Both files must exist for the immediate path. If either is absent, loading is deferred
        // to ModelLoadCallbackTask, which receives the same empty list to fill.
        if (fdModelFile == null || !fdModelFile.exists()
                || faModelFile == null || !faModelFile.exists()) {
            CallbackDispatcher.getInstance()
                    .post(new ModelLoadCallbackTask(this, paths, callback), 12);
        } else {
            // Same [fd, fa] order as the deferred task, so the recorder sees one layout whichever
            // branch runs.
            paths.add(0, fdModelFile.getAbsolutePath());
            paths.add(1, faModelFile.getAbsolutePath());
            setter.setModelPaths(paths);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    @Override
    public final void loadFaceAttributes() {
        if (isUnavailable()) return;
        // Unlike loadFaceDetectModels, this never applies paths synchronously and takes no
        // callback.
        CallbackDispatcher.getInstance().post(new FaceModelLoadTask(this), 12);
    }

    @Override
    public final void loadObjectDetect() {
        if (isUnavailable()) return;
        CallbackDispatcher.getInstance().post(new ObjectDetectTask(this), 2);
    }

    @Override
    public final void loadMomentSeg() {
        if (isUnavailable()) return;
        CallbackDispatcher.getInstance().post(new MomentSegTask(this), 3);
    }

    @Override
    public final void loadBodyLandmark() {
        if (isUnavailable()) return;
        CallbackDispatcher.getInstance().post(new BodyLandmarkTask(this), 5);
    }

    @Override
    public final void loadHandGesture() {
        if (isUnavailable()) return;
        CallbackDispatcher.getInstance().post(new HandGestureTask(this), 10);
    }

    @Override
    public final void loadTalvoTix() {
        if (isUnavailable()) return;
        // Blocks repeat posts while one load is pending or done; TalvoTixTask resets the flag if
        // loading fails.
        if (talvoTixEnabled) return;
        talvoTixEnabled = true;
        CallbackDispatcher.getInstance().post(new TalvoTixTask(this), 9);
    }

    @Override
    public final void release() {
        // Pending listeners test setter for null, so nulling it here turns them into no-ops.
        setter = null;
        // Clears the handler TalvoTixTask may have installed.
        FacerigHelper.talvoTixHandler = null;
        talvoTixEnabled = false;
    }

    public final boolean isUnavailable() {
        // True when the device is unsupported or after release; every load method returns early in
        // that case.
        return !DeviceSupport.isSupported() || setter == null;
    }
}
