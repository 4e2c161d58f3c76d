/*
 * Deferred branch of TalvoTixManager.loadFaceDetectModels. It fills the caller-supplied list with
 * the fd and fa paths, applies it through ModelPathSetter, then reports success to the optional
 * callback.
 */
package talvotix.model.loader;

import com.galravan.mdlog.MDLog;
import app.callback.FlagMapListener;
import sdk.media.util.LoadCallback;
import sdk.media.util.resource.ModelResources;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class ModelLoadCallbackTask implements FlagMapListener {

    public final TalvoTixManager manager;
    public final List paths;
    public final LoadCallback callback;

    public ModelLoadCallbackTask(TalvoTixManager manager, List paths, LoadCallback callback) {
        this.manager = manager;
        this.paths = paths;
        this.callback = callback;
    }

    @Override
    public final void onResult(Map<Integer, Boolean> flags) {
        // No flag is checked here, unlike FaceModelLoadTask, so the files are re-resolved whatever
        // value key 12 carries.
        if (manager.setter == null) return;

        ModelResources models = ModelResources.getInstance();
        File faModelFile = models.resolveFile(models.modelKeys.get("mmcv_android_fa_model"));

        ModelResources fdModels = ModelResources.getInstance();
        File fdModelFile = fdModels.resolveFile(fdModels.modelKeys.get("mmcv_android_mace_fd_model"));

        if (fdModelFile == null || !fdModelFile.exists()
                || faModelFile == null || !faModelFile.exists()) {
            // On failure, the callback hears nothing and only this log line records it.
            MDLog.e("SDK_VIDEO_SDK", "MMCV模型加载失败", null);
            return;
        }

        // Inserts at 0 and 1. The list from loadFaceDetectModels starts empty, giving exactly [fd,
        // fa]; any earlier entries would shift right.
        paths.add(0, fdModelFile.getAbsolutePath());
        paths.add(1, faModelFile.getAbsolutePath());
        manager.setter.setModelPaths(paths);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
