/*
 * Android camera error callback that reports a camera failure to its controller as code -303 with
 * the platform's error value, marks the controller as failed and logs it.
 */
package app.media;

import android.hardware.Camera;

import com.galravan.mdlog.MDLog;

public class CameraErrorListener implements Camera.ErrorCallback {
    public final CameraController controller;

    public CameraErrorListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int error, Camera camera) {
        CameraController.reportError(controller, null, -303, error);
        controller.cameraFailed = true;
        MDLog.e("media", "The camera process failed !!! ", null);
    }
}
