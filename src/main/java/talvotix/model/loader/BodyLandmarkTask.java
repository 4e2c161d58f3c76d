/*
 * Runs when a flag-map result arrives. If the manager has not been released and flag 5 is true, it
 * resolves the body landmark file and passes the file's absolute path, with a true switch, to the
 * encoder.
 */
package talvotix.model.loader;

import app.callback.FlagMapListener;
import sdk.media.util.resource.ModelResources;

import java.io.File;
import java.util.Map;

/**
 * Listener posted by TalvoTixManager.loadBodyLandmark under key 5; it sets the body landmark model
 * once that flag reports ready.
 */
public final class BodyLandmarkTask implements FlagMapListener {

    public final TalvoTixManager manager;

    public BodyLandmarkTask(TalvoTixManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Map<Integer, Boolean> flags) {
        // TalvoTixManager.release nulls setter, so a result that arrives after release does
        // nothing.
        if (manager.setter == null) return;
        // Unboxes the Boolean for key 5, so the map must hold that key; a missing entry would
        // throw NullPointerException.
        if (!flags.get(5)) return;

        ModelResources models = ModelResources.getInstance();
        File modelFile = models.resolveFile(models.modelKeys.get("mmcv_android_bodylandmark_model"));
        // If the file is absent, nothing is set and nothing is logged.
        if (modelFile != null && modelFile.exists()) {
            manager.setter.engine.setBodyLandmarkModel(true, modelFile.getAbsolutePath());
        }
    }
}
