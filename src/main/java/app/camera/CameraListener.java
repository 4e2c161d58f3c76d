package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import app.camera.params.BufferSlot;
import app.media.callback.CameraInfo;
import app.render.Framebuffer;

/**
 * Contract for camera backends. CameraAdapter implements every method with fixed results, so a
 * backend can extend it and override only some methods.
 */
public interface CameraListener {

    /**
     * Callback for receiving preview data.
     */
    public static interface DataCallback {

        /**
         * Called with each preview frame.
         * @param data - the preview frame
         */
        public void onData(byte[] data);

    }

    /**
     * Callback for receiving camera state changes.
     */
    public static interface StateCallback {
    }

    /**
     * Callback for receiving camera failures.
     */
    public static interface FailureCallback {
    }

    /**
     * Callback for receiving camera readiness changes.
     */
    public static interface ReadyCallback {
    }


    /**
     * Camera focus control
     */

    public void setFocusArea(
            int currentWidth,
            int currentHeight,
            Rect rect,
            boolean minSetting);

    /**
     * The callback is handed to the implementation. The no-op adapter never calls it.
     */
    public void autoFocus(
            final int m_connID,
            int left,
            Rect rect,
            boolean maxTexture,
            final Camera.AutoFocusCallback callback);

    /**
     * Assigns an error callback
     */
    public void setErrorCallback(Camera.ErrorCallback cb);

    /**
     * Assigns a data callback
     */
    public void setDataCallback(DataCallback cb);

    /**
     * Assign a state callback
     */
    public void setStateCallback(StateCallback cb);

    /**
     * Assign a failure callback
     */
    public void setFailureCallback(FailureCallback cb);

    /**
     * Assign a ready callback
     */
    public void setReadyCallback(ReadyCallback cb);

    /**
     * Assign a flash mode
     */
    public void setFlashMode(String mode);

    /**
     * Returns whether the parameters were applied. The no-op adapter always returns false.
     */
    public boolean applyParams(int m_connID, BufferSlot mCurrentParams);

    /**
     * Returns whether the camera is ready to use
     */
    public boolean isReady();

    /**
     * Sets the preview texture
     */
    public boolean setPreviewTexture(SurfaceTexture surfaceTexture);

    /**
     * Starts the preview
     */
    public boolean startPreview(SurfaceTexture texture, Framebuffer mCurrentParams);


    /**
     * Returns the range of FPS in an int array.
     */
    public int[] getFpsRange();

    /**
     * Returns the camera ID
     */
    public int getCameraId();

    /**
     * Opens the selected camera
     */
    public boolean openCamera(int m_connID, BufferSlot mCurrentParams);

    /**
     * Closes a camera.
     */
    public boolean closeCamera(int m_connID, BufferSlot mCurrentParams);

    /**
     * The no-op adapter returns 0.
     */
    public int getDisplayOrientation();

    /**
     * May be null. The no-op adapter returns null, so callers must handle a missing info.
     */
    public CameraInfo getCameraInfo();

}
