/*
 * Forwards every completed capture to the controller's handleCaptureDone, ignoring the session,
 * request and result; partial progress results are not handled.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public class CaptureCompletedCallback extends CameraCaptureSession.CaptureCallback {

    public final CameraController owner;

    public CaptureCompletedCallback(CameraController parent) {
        this.owner = parent;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        this.owner.handleCaptureDone();
    }
}
