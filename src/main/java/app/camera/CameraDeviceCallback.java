/*
 * Reacts to the outcome of opening a camera2 device by updating the shared CameraController. On
 * success it stores the device, starts a capture session and computes the preview size. On
 * disconnect or error it closes the device, clears the controller's reference and reports the
 * loss. Each path releases openLock first, whichever way the open ends.
 */
package app.camera;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraDevice;

import com.galravan.mdlog.MDLog;

import app.image.process.FailureHandler;

/**
 * Public callback for the camera device state
 */

public class CameraDeviceCallback extends CameraDevice.StateCallback {

    public final CameraController owner;

    public CameraDeviceCallback(CameraController parent) {
        this.owner = parent;
    }


    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        this.owner.openLock.release();
        cameraDevice.close();
        this.owner.cameraDevice = null;
        this.owner.releaseDevice();
        MDLog.i("Camera", "Camera2 CameraDevice is onDisconnected !!!", null);
    }

    @Override
    public void onError(CameraDevice cameraDevice, int error) {
        this.owner.openLock.release();
        cameraDevice.close();
        this.owner.cameraDevice = null;
        this.owner.reportError(1, ErrorMessages.errorMessages.get(1));
        if (this.owner.failureCallback != null) {
            ((FailureHandler) this.owner.failureCallback).onFailure(4004, "Camera2 open failed !");
        }
        MDLog.e("Camera", "Camera2 open failed !", null);
    }

    @Override
    @TargetApi(21)
    public void onOpened(CameraDevice cameraDevice) {
        this.owner.openLock.release();
        // The device is stored before createCaptureSession because
        // SessionStateCallback.onConfigured drops the session while cameraDevice is null.
        this.owner.cameraDevice = cameraDevice;
        this.owner.createCaptureSession();
        this.owner.previewSize = this.owner.createPreviewSize();
        MDLog.i("Camera", "Camera2 CameraDevice is opened !!!", null);
    }

}
