/*
 * Watches capture results after a focus request. Once autofocus reports a locked state, focused or
 * not, it sets the owner's AF trigger back to idle and restarts the preview request. Partial and
 * total results take the same path, so a lock seen in either one causes the restart.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.galravan.mdlog.MDLog;

/**
 * Handles camera focus
 */

public class FocusCallback extends CameraCaptureSession.CaptureCallback {

    public final CameraController owner;

    public FocusCallback(CameraController parent) {
        this.owner = parent;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        this.handleFocusResult(result);
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) { this.handleFocusResult(partialResult); }

    /**
     * Resets the focus trigger and restarts the preview request once focus is locked
     */
    public final void handleFocusResult(CaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        // Results that do not carry an AF state are ignored.
        if (afState == null) {
            return;
        }

        // Both locked states end the focus sweep, while scanning or passive states leave the
        // trigger untouched.
        if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) {

            this.owner.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            MDLog.i("Camera","camera focused ",null);
            this.owner.startPreviewRequest();
        }
    }
}
