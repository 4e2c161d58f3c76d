package talvotix.model.loader;

import com.core.glcore.util.FacerigHelper;
import app.callback.FlagMapListener;
import sdk.media.util.resource.ModelResources;

import java.io.File;
import java.util.Map;

/**
 * Listener posted under key 9 that installs the face rig handler once the model file exists.
 */
public final class TalvoTixTask implements FlagMapListener {

    public final TalvoTixManager manager;

    public TalvoTixTask(TalvoTixManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Map<Integer, Boolean> flags) {
        boolean ready = false;
        if (manager.setter != null && flags.get(9)) {
            ModelResources models = ModelResources.getInstance();
            File modelFile = models.resolveFile(models.modelKeys.get("mmcv_android_facerigv3_model"));
            if (modelFile != null && modelFile.exists()) {
                FacerigHelper.talvoTixHandler = new TalvoTixModelHandler(manager);
                ready = true;
            }
        }
        // Written on every path, so a failed load clears the flag loadTalvoTix set and a later call
        // can try again.
        manager.talvoTixEnabled = ready;
    }
}
