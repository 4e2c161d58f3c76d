/*
 * Implements every CameraListener method with a fixed result and no side effects. openCamera,
 * closeCamera, setPreviewTexture and startPreview report true, while applyParams and isReady
 * report false. getCameraInfo and getFpsRange return null, getCameraId and getDisplayOrientation
 * return 0, and the focus, flash and callback setters ignore their arguments. A caller that checks
 * these results sees success for opening and previewing but never a ready camera.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import app.camera.params.BufferSlot;
import app.media.callback.CameraInfo;
import app.render.Framebuffer;

/**
 * No-op implementation of {@link CameraListener}.
 */

public class CameraAdapter implements CameraListener {

    public CameraAdapter() {}

    @Override
    public boolean setPreviewTexture(SurfaceTexture texture) {

        return true;
    }

    @Override
    public boolean startPreview(SurfaceTexture surfaceTexture, Framebuffer framebuffer) {

        return true;
    }

    @Override
    public boolean closeCamera(int degree, BufferSlot value) {

        return true;
    }

    @Override
    public boolean openCamera(int heigth, BufferSlot value) {

        return true;
    }


    /**
     * This is the only operation here that changes camera setup and reports false, so a caller
     * testing the result treats the parameters as not applied.
     */
    @Override
    public boolean applyParams(int width, BufferSlot value) {

        return false;
    }


    @Override
    public void setFocusArea(int width, int height, Rect previewRect, boolean recording) {
    }

    @Override
    public void autoFocus(int width, int h, Rect previewRect, boolean recording, Camera.AutoFocusCallback callback) {
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback cb) {
    }

    @Override
    public void setDataCallback(DataCallback cb) {
    }

    @Override
    public void setStateCallback(StateCallback cb) {
    }

    @Override
    public void setFailureCallback(FailureCallback cb) {
    }

    @Override
    public void setReadyCallback(ReadyCallback cb) {
    }

    @Override
    public void setFlashMode(String focusMode) {

    }

    /**
     * Callers must handle null here, since no camera info exists.
     */
    @Override
    public CameraInfo getCameraInfo() {

        return null;
    }

    @Override
    public boolean isReady() {

        return false;
    }

    @Override
    public int[] getFpsRange() {

        return null;
    }

    @Override
    public int getCameraId() {

        return 0;
    }

    @Override
    public int getDisplayOrientation() {

        return 0;
    }
}
