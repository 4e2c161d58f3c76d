package app.image.process;

import app.camera.CameraListener;

/**
 * Told when the camera cannot be opened or configured, with a code and a reason.
 */
public interface FailureHandler extends CameraListener.FailureCallback {
    void onFailure(int code, String message);
}
