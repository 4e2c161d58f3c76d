/*
 * On flag 3, resolves the moment segmentation model file and, if it exists, sets its absolute path
 * on the encoder.
 */
package talvotix.model.loader;

import app.callback.FlagMapListener;
import sdk.media.util.resource.ModelResources;

import java.io.File;
import java.util.Map;

public final class MomentSegTask implements FlagMapListener {

    public final TalvoTixManager manager;

    public MomentSegTask(TalvoTixManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Map<Integer, Boolean> flags) {
        if (manager.setter == null) return;
        // Key 3 must be present in the map; unboxing a missing value throws.
        if (!flags.get(3)) return;

        ModelResources models = ModelResources.getInstance();
        File modelFile = models.resolveFile(models.modelKeys.get("mmcv_android_mace_moment_sg_model"));
        if (modelFile != null && modelFile.exists()) {
            manager.setter.engine.setMomentSegModel(modelFile.getAbsolutePath());
        }
    }
}
