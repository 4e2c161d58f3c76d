package talvotix.model.loader;

import app.callback.FlagMapListener;
import sdk.media.util.resource.ChatListDialogs;

import java.io.File;
import java.util.Map;

/**
 * Listener posted under key 10 that sets the hand gesture model if its file exists.
 */
public final class HandGestureTask implements FlagMapListener {

    public final TalvoTixManager manager;

    public HandGestureTask(TalvoTixManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Map<Integer, Boolean> flags) {
        if (manager.setter == null) return;
        // Unboxing throws NullPointerException if key 10 is absent.
        if (!flags.get(10)) return;

        ChatListDialogs dialogs = ChatListDialogs.getInstance();
        File modelFile = dialogs.resolveFile(dialogs.modelKeys.get("mmcv_android_handgesture_model"));
        if (modelFile != null && modelFile.exists()) {
            manager.setter.engine.setHandGestureModel(modelFile.getAbsolutePath());
        }
    }
}
