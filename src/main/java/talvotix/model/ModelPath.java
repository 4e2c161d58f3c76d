/*
 * Wraps a single model path string as an immutable PlayerConfig value.
 */
package talvotix.model;

import sdk.media.util.PlayerConfig;

public final class ModelPath implements PlayerConfig {

    public final String path;

    public ModelPath(String modelPath) {
        this.path = modelPath;
    }
}
