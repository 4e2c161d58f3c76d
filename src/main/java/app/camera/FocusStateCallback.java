/*
 * Drives a still-capture sequence on CameraController from each partial or total capture result,
 * using owner.captureState as the step and owner.stateTimestamp as the precapture timer. In step 0
 * it only logs autofocus changes and, on a lock, resets the AF trigger and restarts the preview
 * request. When captureState is 1 or 2, it waits for focus, then for auto-exposure precapture to
 * begin and end. It finally calls capturePicture, or retryCapture when exposure has not converged.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.galravan.mdlog.MDLog;

/**
 * Tracks autofocus and auto-exposure state while previewing and taking pictures
 */

public class FocusStateCallback extends CameraCaptureSession.CaptureCallback {

    public final CameraController owner;

    public FocusStateCallback(CameraController parent) {
        this.owner = parent;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        this.handleCaptureResult(result);

    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        this.handleCaptureResult(partialResult);
    }

    /**
     * Advances the capture state for each result:
     * 0 preview, 1 waiting for focus lock, 2 waiting for precapture to start,
     * 3 waiting for precapture to end, 4 picture taken.
     */
    public final void handleCaptureResult(CaptureResult result) {
        // The step is read fresh for every result, so a change made by one result takes effect on
        // the next.
        switch (this.owner.captureState) {
            case 0: {
                // Steps 0 to 2 clear the timer, and only the move into step 3 sets it.
                this.owner.stateTimestamp = 0;
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                if (afState != null) {
                    // Logging and lock handling run only when the AF state differs from the last
                    // one seen, so a lock repeated across results restarts the preview once.
                    if (!afState.equals(this.owner.lastAfState)) {
                        switch (afState) {
                            case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                                MDLog.i("Camera","CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN",null);
                                break;
                            case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                                MDLog.i("Camera","CaptureResult.CONTROL_AF_STATE_INACTIVE",null);
                                break;
                            case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                                // The trigger goes back to idle before startPreviewRequest so the
                                // restarted request does not carry the earlier trigger.
                                this.owner.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                    CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                                this.owner.startPreviewRequest();
                                MDLog.i("Camera","CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED",null);
                                break;
                            case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                                this.owner.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                    CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                                this.owner.startPreviewRequest();
                                MDLog.i("Camera","CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED",null);
                                break;
                            case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                                MDLog.i("Camera","CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED",null);
                                break;
                            case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
                                MDLog.i("Camera","CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN",null);
                                break;
                            case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED:
                                MDLog.i("Camera","CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED",null);
                                break;
                        }
                    }
                }
                // This is stored even when null, so a later non-null state always counts as a
                // change.
                this.owner.lastAfState = afState;
            }
            break;
            case 1: {
                this.owner.stateTimestamp = 0;
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);

                // Without an AF state the picture is taken at once, and captureState is left at 1.
                if (afState == null) {
                    MDLog.i("Camera","CaptureResult.null",null);
                    this.owner.capturePicture();
                } else if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                    CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) {
                    // CONTROL_AE_STATE can be null on some devices
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    // Exposure counts as ready when it is converged or unreported. Step 4 is set
                    // before capturePicture so later results fall to the default branch.
                    if (aeState == null ||
                        aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {

                        this.owner.captureState = 4;
                        MDLog.i("Camera", "CaptureResult.still taken", null);
                        this.owner.capturePicture();
                    } else {
                        MDLog.i("Camera", "CaptureResult.null stick taken", null);
                        this.owner.retryCapture();
                    }
                }
            }
            break;
            case 2: {
                this.owner.stateTimestamp = 0;
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                // Moves to step 3 once AE shows precapture under way or flash needed, or reports
                // nothing; any other AE state keeps waiting in step 2.
                if (aeState == null ||
                    aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                    aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                    this.owner.captureState = 3;
                    // Starts the 200 ms window that step 3 checks.
                    this.owner.stateTimestamp = System.currentTimeMillis();
                }
            }
            break;
            case 3: {
                // take the picture once precapture ends, or after 200 ms at most
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                // Example: with the timer set at 1000 ms and AE still in PRECAPTURE at 1150, the
                // gap is 150, so it waits; at 1201 the gap is 201 and the picture is taken.
                if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                    || (System.currentTimeMillis() - this.owner.stateTimestamp) > 200) {
                    this.owner.captureState = 4;
                    this.owner.capturePicture();
                }
            }
            break;
            // Step 4 and any unknown value ignore results.
            default:
                break;
        }
    }
}
