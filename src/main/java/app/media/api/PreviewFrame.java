package app.media.api;

import android.hardware.Camera;

/**
 * One camera preview buffer waiting to be processed; release hands the buffer back to the camera.
 */
public class PreviewFrame {
    public byte[] data;
    public Camera camera;

    public PreviewFrame(byte[] data, Camera camera) {
        this.data = data;
        this.camera = camera;
    }

    public void release() {
        if (camera != null && data != null) {
            camera.addCallbackBuffer(data);
        }
        data = null;
        camera = null;
    }
}
