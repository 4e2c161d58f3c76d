/*
 * Receives the camera2 capture session outcome. A configured session is stored on the controller
 * and the preview request is started, while a failed one is closed, cleared and reported as
 * failure 4005.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import com.galravan.mdlog.MDLog;

import app.image.process.FailureHandler;

/**
 * Callback for the capture session state
 */

public class SessionStateCallback extends CameraCaptureSession.StateCallback {

    public final CameraController owner;

    public SessionStateCallback(CameraController parent) {
        this.owner = parent;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        cameraCaptureSession.close();
        this.owner.captureSession = null;
        if (this.owner.failureCallback != null) {
            ((FailureHandler) this.owner.failureCallback).onFailure(4005, "Camera2 config failed !");
        }
        MDLog.e("Camera", "Camera2 config failed !", null);
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        // If CameraDeviceCallback has already cleared the device on disconnect or error, the
        // session is not kept.
        if (this.owner.cameraDevice == null) {
            return;
        }
        this.owner.captureSession = cameraCaptureSession;
        this.owner.startPreviewRequest();

    }
}
