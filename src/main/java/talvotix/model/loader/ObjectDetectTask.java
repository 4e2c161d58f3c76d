/*
 * On flag 2, resolves the object detection model file and passes its path to the encoder when the
 * file exists.
 */
package talvotix.model.loader;

import app.callback.FlagMapListener;
import sdk.media.util.resource.ModelResources;

import java.io.File;
import java.util.Map;

public final class ObjectDetectTask implements FlagMapListener {

    public final TalvoTixManager manager;

    public ObjectDetectTask(TalvoTixManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Map<Integer, Boolean> flags) {
        if (manager.setter == null) return;
        // Requires key 2 in the map, since a null Boolean cannot be unboxed.
        if (!flags.get(2)) return;

        ModelResources models = ModelResources.getInstance();
        File modelFile = models.resolveFile(models.modelKeys.get("mmcv_android_od_model"));
        if (modelFile != null && modelFile.exists()) {
            manager.setter.engine.setObjectDetectModel(modelFile.getAbsolutePath());
        }
    }
}
