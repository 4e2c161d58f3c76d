/*
 * Handles each camera1 preview frame under the owner's lock. It passes the bytes to dataCallback,
 * returns the array to the camera and latches the newest frame into the preview texture.
 */
package app.camera;

import android.hardware.Camera;

import com.galravan.mdlog.MDLog;

/**
 * Passes each preview frame to the data callback, returns the buffer to the camera
 * and updates the preview texture.
 */

public class PreviewFrameHandler implements Camera.PreviewCallback {

    public final Camera1Controller owner;

    public PreviewFrameHandler(Camera1Controller parent) {
        this.owner = parent;
    }

    @Override

    public void onPreviewFrame(byte[] data, Camera camera) {
        synchronized(this.owner.lock) {
            if (owner.dataCallback != null) {
                owner.dataCallback.onData(data);
            }

            if (owner.camera != null) {
                // The array is queued back only after onData returns, so the callback sees the
                // frame before the camera can refill it.
                owner.camera.addCallbackBuffer(data);
            }

            if (owner.cameraAdapter != null) {
                try {
                    // updateTexImage needs a current GL context.
                    owner.cameraAdapter.makeCurrent();
                    owner.surfaceTexture.updateTexImage();
                } catch (Exception e) {
                    MDLog.e("Camera","updateTextureImage error, contex maybe released by outside !",e);
                }
            }
        }
    }
}
