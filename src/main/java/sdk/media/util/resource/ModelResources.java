package sdk.media.util.resource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.context.AppContextHolder;

/**
 * The media SDK's model files: each model name's resource key, and where that resource lies once
 * downloaded. Models are grouped under the flag key their loaders wait for.
 */
public final class ModelResources {

    private static final ModelResources instance = new ModelResources();

    /** Model name -> resource key (the file name in the model folder). */
    public final Map<String, String> modelKeys = new HashMap<>();
    /** Flag key -> the models it stands for. */
    public final Map<Integer, String[]> flagModels = new HashMap<>();

    private ModelResources() {
        String[] names = {"mmcv_android_fa_model", "mmcv_android_mace_fd_model", "mmcv_android_od_model",
                "mmcv_android_mace_moment_sg_model", "mmcv_android_bodylandmark_model",
                "mmcv_android_handgesture_model", "mmcv_android_facerigv3_model"};
        for (String name : names) {
            modelKeys.put(name, name);
        }
        flagModels.put(12, new String[]{"mmcv_android_fa_model", "mmcv_android_mace_fd_model"});
        flagModels.put(2, new String[]{"mmcv_android_od_model"});
        flagModels.put(3, new String[]{"mmcv_android_mace_moment_sg_model"});
        flagModels.put(5, new String[]{"mmcv_android_bodylandmark_model"});
        flagModels.put(10, new String[]{"mmcv_android_handgesture_model"});
        flagModels.put(9, new String[]{"mmcv_android_facerigv3_model"});
    }

    public static ModelResources getInstance() {
        return instance;
    }

    public File getModelDir() {
        return new File(AppContextHolder.context.getFilesDir(), "mmcv_models");
    }

    /** The resource's file, or null for no key. */
    public File resolveFile(String key) {
        return key == null ? null : new File(getModelDir(), key);
    }

    public File getModelFile(String name) {
        return resolveFile(modelKeys.get(name));
    }

    /** Whether every model under the flag key is on disk. */
    public boolean isReady(int flag) {
        String[] names = flagModels.get(flag);
        if (names == null) {
            return false;
        }
        for (String name : names) {
            File file = getModelFile(name);
            if (file == null || !file.exists()) {
                return false;
            }
        }
        return true;
    }
}
