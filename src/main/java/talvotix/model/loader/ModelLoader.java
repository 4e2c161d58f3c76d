package talvotix.model.loader;

import sdk.media.util.LoadCallback;

/**
 * Model loading for the recording engine: each load hands the model files to the setter.
 */
public abstract class ModelLoader {

    public ModelPathSetter setter;

    public ModelLoader(ModelPathSetter setter) {
        this.setter = setter;
    }

    public abstract void loadFaceDetectModels(LoadCallback callback);

    public abstract void loadFaceAttributes();

    public abstract void loadObjectDetect();

    public abstract void loadMomentSeg();

    public abstract void loadBodyLandmark();

    public abstract void loadHandGesture();

    public abstract void loadTalvoTix();

    public abstract void release();
}
