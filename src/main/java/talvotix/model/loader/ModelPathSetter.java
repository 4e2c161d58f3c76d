/*
 * Routes model path lists into the encoder's video recorder and, when present, its media
 * controller.
 */
package talvotix.model.loader;

import app.media.MediaControllerBase;
import media.editor.Encoder;
import media.editor.VideoRecorder;

import java.util.List;

public final class ModelPathSetter {

    public final Encoder engine;

    public ModelPathSetter(Encoder engine) {
        this.engine = engine;
    }

    public final void setModelPaths(List<String> paths) {
        VideoRecorder recorder = engine.videoRecorder;
        // Without a recorder, the paths are dropped.
        if (recorder == null) return;
        // Stores the list reference itself, so recorder and controller see the same list object.
        recorder.segmentPaths = paths;
        MediaControllerBase controller = recorder.recorder;
        if (controller != null) {
            controller.setPaths(paths);
        }
    }
}
