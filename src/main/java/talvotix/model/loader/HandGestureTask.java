/*
 * On flag 10, resolves the hand gesture model file and, if it exists, gives its absolute path to
 * the encoder. Otherwise it does nothing.
 */
package talvotix.model.loader;

import app.callback.FlagMapListener;
import sdk.media.util.resource.ModelResources;

import java.io.File;
import java.util.Map;

public final class HandGestureTask implements FlagMapListener {

    public final TalvoTixManager manager;

    public HandGestureTask(TalvoTixManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Map<Integer, Boolean> flags) {
        if (manager.setter == null) return;
        // The map must contain key 10, because unboxing a missing entry throws.
        if (!flags.get(10)) return;

        ModelResources models = ModelResources.getInstance();
        File modelFile = models.resolveFile(models.modelKeys.get("mmcv_android_handgesture_model"));
        if (modelFile != null && modelFile.exists()) {
            manager.setter.engine.setHandGestureModel(modelFile.getAbsolutePath());
        }
    }
}
