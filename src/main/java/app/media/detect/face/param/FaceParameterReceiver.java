package app.media.detect.face.param;

import com.talvetra.doki.media.entity.FaceParameter;

import java.util.Collection;

/**
 * A filter that takes the detected faces of each frame.
 */
public interface FaceParameterReceiver {
    void updateFaceParameters(Collection<FaceParameter> parameters);
}
