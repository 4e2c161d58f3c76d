/*
 * Drives an android.hardware.Camera. openCamera opens a device by id; startPreview binds the
 * texture, adds one callback buffer sized from the preview size and starts the preview;
 * closeCamera detaches the frame callback before stopping and releasing the device. Those three
 * methods hold lock, so they do not interleave on the camera field. The other methods read camera
 * without taking the lock.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.galravan.mdlog.MDLog;

import app.camera.params.BufferSlot;
import app.media.callback.CameraInfo;
import app.render.Framebuffer;

/**
 * Camera1 backend: preview into the GL texture with recycled callback buffers; each frame goes to
 * the data callback (PreviewFrameHandler) and the texture is updated in the renderer's context.
 */
public class Camera1Controller extends CameraAdapter {
    /** The renderer's GL context, made current before the preview texture is updated. */
    public interface GlContext {
        void makeCurrent();
    }

    public final Object lock = new Object();
    public Camera camera;
    public DataCallback dataCallback;
    public GlContext cameraAdapter;
    public SurfaceTexture surfaceTexture;
    public int cameraId;

    @Override
    public boolean openCamera(int id, BufferSlot slot) {
        synchronized (lock) {
            try {
                camera = Camera.open(id);
                // cameraId is set only when Camera.open does not throw, so after a failed open it
                // keeps the previous id.
                cameraId = id;
                return camera != null;
            } catch (RuntimeException e) {
                MDLog.e("Camera", ErrorMessages.errorMessages.get(1), e);
                return false;
            }
        }
    }

    @Override
    public boolean closeCamera(int id, BufferSlot slot) {
        synchronized (lock) {
            if (camera != null) {
                // The buffer callback is cleared first, so that frames stop reaching
                // PreviewFrameHandler before the camera is stopped and released.
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        // Returns true even when no camera was open.
        return true;
    }

    @Override
    public boolean setPreviewTexture(SurfaceTexture texture) {
        this.surfaceTexture = texture;
        return true;
    }

    @Override
    public boolean startPreview(SurfaceTexture texture, Framebuffer framebuffer) {
        synchronized (lock) {
            if (camera == null) {
                return false;
            }
            try {
                if (texture != null) {
                    surfaceTexture = texture;
                }
                // With a null texture argument, the one stored earlier by setPreviewTexture is
                // used instead.
                camera.setPreviewTexture(surfaceTexture);
                Camera.Size size = camera.getParameters().getPreviewSize();
                // One buffer holds one NV21 frame: width*height luma bytes plus half that again
                // for chroma, so 1280x720 gives 921600 + 460800 = 1382400 bytes. With a single
                // buffer, frames keep arriving only if the buffer is added back after each
                // callback.
                camera.addCallbackBuffer(new byte[size.width * size.height * 3 / 2]);
                camera.setPreviewCallbackWithBuffer(new PreviewFrameHandler(this));
                camera.startPreview();
                return true;
            } catch (Exception e) {
                MDLog.e("Camera", ErrorMessages.errorMessages.get(2), e);
                return false;
            }
        }
    }

    @Override
    public void setDataCallback(DataCallback cb) {
        this.dataCallback = cb;
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback cb) {
        // Without an open camera the callback is dropped, not stored, so it only takes effect when
        // set after openCamera.
        if (camera != null) {
            camera.setErrorCallback(cb);
        }
    }

    @Override
    public boolean isReady() {
        return camera != null;
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    @Override
    public CameraInfo getCameraInfo() {
        // Returns null until a camera is open.
        if (camera == null) {
            return null;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        CameraInfo info = new CameraInfo();
        info.width = size.width;
        info.height = size.height;
        return info;
    }
}
