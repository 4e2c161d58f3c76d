/*
 * Reacts to flag 12 by resolving the face detection and face alignment model files. When both
 * exist, it hands their paths to ModelPathSetter as a fresh two-element list. If either file is
 * absent, it logs an error and leaves the recorder's current paths unchanged.
 */
package talvotix.model.loader;

import com.galravan.mdlog.MDLog;
import app.callback.FlagMapListener;
import sdk.media.util.resource.ModelResources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FaceModelLoadTask implements FlagMapListener {

    public final TalvoTixManager manager;

    public FaceModelLoadTask(TalvoTixManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Map<Integer, Boolean> flags) {
        if (manager.setter == null) return;
        if (!flags.get(12)) return;

        ModelResources models = ModelResources.getInstance();
        File faModelFile = models.resolveFile(models.modelKeys.get("mmcv_android_fa_model"));

        ModelResources fdModels = ModelResources.getInstance();
        File fdModelFile = fdModels.resolveFile(fdModels.modelKeys.get("mmcv_android_mace_fd_model"));

        // Both files are required; a single existing file is never applied on its own.
        if (fdModelFile == null || !fdModelFile.exists()
                || faModelFile == null || !faModelFile.exists()) {
            MDLog.e("SDK_VIDEO_SDK", "MMCV模型加载失败", null);
            return;
        }

        // The order is fixed: index 0 holds the fd path and index 1 the fa path. This matches the
        // order TalvoTixManager.loadFaceDetectModels builds.
        List<String> paths = new ArrayList<>();
        paths.add(0, fdModelFile.getAbsolutePath());
        paths.add(1, faModelFile.getAbsolutePath());
        manager.setter.setModelPaths(paths);
    }
}
