/*
 * Uses camera2 with all device and session callbacks running on one lazily started HandlerThread.
 * openCamera takes openLock and asks CameraManager for the device through CameraDeviceCallback.
 * createCaptureSession then builds the ImageReader and preview Surface and opens a session through
 * SessionStateCallback. Both callback classes receive this controller, whose public fields
 * (captureSession, requestBuilder, captureState) they can reach. Once a session exists,
 * startPreviewRequest, autoFocus, retryCapture, capturePicture and handleCaptureDone send their
 * requests through it. releaseDevice closes the session, the device, the reader and the surface,
 * in that order.
 */
package app.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.galravan.mdlog.MDLog;

import app.camera.params.BufferSlot;
import app.media.callback.CameraInfo;
import app.render.Framebuffer;

import java.util.Arrays;
import java.util.concurrent.Semaphore;

/**
 * Camera2 backend: opens the device, runs a repeating preview request into the preview texture
 * and an NV21 frame reader, and takes pictures through the AF/AE capture states that
 * FocusStateCallback advances (0 preview, 1 wait focus lock, 2 wait precapture, 3 wait precapture
 * end, 4 taken).
 */
@TargetApi(21)
public class CameraController extends CameraAdapter {
    /**
     * Upper bound used by createPreviewSize, and also its fallback size when no offered size fits.
     */
    private static final int MAX_PREVIEW_WIDTH = 1280;
    private static final int MAX_PREVIEW_HEIGHT = 720;

    public final Context context;
    /**
     * Has one permit, so a second openCamera while it is held returns false without touching the
     * device. Within this class, the permit is only given back when the open call throws.
     */
    public final Semaphore openLock = new Semaphore(1);
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder requestBuilder;
    public CameraInfo previewSize;
    public ImageReader imageReader;
    public SurfaceTexture surfaceTexture;
    public DataCallback dataCallback;
    public FailureCallback failureCallback;
    /**
     * Set to 2 by retryCapture, 4 by capturePicture, and 0 by handleCaptureDone and releaseDevice.
     */
    public int captureState;
    public long stateTimestamp;
    public Integer lastAfState;
    public byte[] imageBytes;
    /**
     * Set to true while a still is being taken and to false by resumePreview; volatile, so other
     * threads see each write.
     */
    public volatile boolean suspended;
    public int cameraId;
    public Handler handler;
    private HandlerThread handlerThread;
    private Surface previewSurface;

    public CameraController(Context context) {
        // Keeps the application context, so the controller holds no reference to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Starts the "Camera2" thread on first use and reuses it for every later callback and post.
     */
    private Handler handler() {
        if (handler == null) {
            handlerThread = new HandlerThread("Camera2");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    @Override
    public boolean openCamera(int id, BufferSlot slot) {
        cameraId = id;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // A null manager fails before tryAcquire runs, so no permit is taken in that case.
            if (manager == null || !openLock.tryAcquire()) {
                return false;
            }
            // Returns at once; the device arrives later through CameraDeviceCallback, so true here
            // only means the request was made.
            manager.openCamera(String.valueOf(id), new CameraDeviceCallback(this), handler());
            return true;
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            // The permit is given back after a thrown open, so a later attempt can proceed.
            openLock.release();
            reportError(1, ErrorMessages.errorMessages.get(1));
            return false;
        }
    }

    @Override
    public boolean closeCamera(int id, BufferSlot slot) {
        releaseDevice();
        return true;
    }

    @Override
    public boolean setPreviewTexture(SurfaceTexture texture) {
        this.surfaceTexture = texture;
        return true;
    }

    @Override
    public boolean startPreview(SurfaceTexture texture, Framebuffer framebuffer) {
        if (texture != null) {
            this.surfaceTexture = texture;
        }
        // A session is built only when none exists, so a new texture passed while a session exists
        // is stored but not used until the session is rebuilt.
        if (cameraDevice != null && captureSession == null) {
            createCaptureSession();
        }
        // Returns true as soon as a device is open, before the session has finished configuring.
        return cameraDevice != null;
    }

    @Override
    public void setDataCallback(DataCallback cb) {
        this.dataCallback = cb;
    }

    @Override
    public void setFailureCallback(FailureCallback cb) {
        this.failureCallback = cb;
    }

    @Override
    public boolean isReady() {
        return cameraDevice != null && captureSession != null;
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    @Override
    public CameraInfo getCameraInfo() {
        // Null until the first createCaptureSession.
        return previewSize;
    }

    /** Starts focusing on the preview; FocusCallback restarts the preview once focus locks. */
    @Override
    public void autoFocus(int width, int h, Rect previewRect, boolean recording, Camera.AutoFocusCallback callback) {
        if (captureSession == null || requestBuilder == null) {
            return;
        }
        try {
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            // The trigger travels in a single one-shot capture, and its result goes to
            // FocusCallback on the camera thread.
            captureSession.capture(requestBuilder.build(), new FocusCallback(this), handler());
        } catch (CameraAccessException | IllegalStateException e) {
            reportError(2, ErrorMessages.errorMessages.get(2));
        }
    }

    /** The largest preview size the device offers within 1280x720. */
    public CameraInfo createPreviewSize() {
        CameraInfo size = new CameraInfo();
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(String.valueOf(cameraId));
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                // Keeps the largest area within bounds, whatever the list order. For example, with
                // 1920x1080, 1280x720 and 640x480 offered, the first is over the bound, and
                // 1280x720 (921600 pixels) beats 640x480 (307200).
                for (android.util.Size s : map.getOutputSizes(SurfaceTexture.class)) {
                    if (s.getWidth() <= MAX_PREVIEW_WIDTH && s.getHeight() <= MAX_PREVIEW_HEIGHT
                            && s.getWidth() * s.getHeight() > size.width * size.height) {
                        size.width = s.getWidth();
                        size.height = s.getHeight();
                    }
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            MDLog.printErrStackTrace("Camera", e);
        }
        // When no size fits or reading the characteristics failed, the size falls back to
        // 1280x720.
        if (size.width == 0) {
            size.width = MAX_PREVIEW_WIDTH;
            size.height = MAX_PREVIEW_HEIGHT;
        }
        return size;
    }

    /** Opens the session on the preview texture and the NV21 frame reader. */
    public void createCaptureSession() {
        if (cameraDevice == null) {
            return;
        }
        try {
            // The size is chosen once and kept; releaseDevice does not clear it, so a later device
            // reuses it.
            CameraInfo size = previewSize != null ? previewSize : createPreviewSize();
            previewSize = size;
            // At most two images can be acquired at once, so each must be closed before the reader
            // delivers more.
            imageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(new ImageToBytesListener(this), handler());
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            requestBuilder.addTarget(imageReader.getSurface());
            // Any earlier preview Surface is released before a new one wraps the texture.
            if (previewSurface != null) {
                previewSurface.release();
            }
            previewSurface = null;
            if (surfaceTexture != null) {
                // Sets the texture's buffers to the chosen size, so the camera writes frames of
                // that size into it.
                surfaceTexture.setDefaultBufferSize(size.width, size.height);
                previewSurface = new Surface(surfaceTexture);
                requestBuilder.addTarget(previewSurface);
            }
            // Without a texture, the session feeds only the ImageReader; the configured session
            // arrives later in SessionStateCallback.
            cameraDevice.createCaptureSession(previewSurface != null
                    ? Arrays.asList(previewSurface, imageReader.getSurface())
                    : Arrays.asList(imageReader.getSurface()), new SessionStateCallback(this), handler());
        } catch (CameraAccessException | RuntimeException e) {
            reportError(3, ErrorMessages.errorMessages.get(3));
        }
    }

    /** (Re)issues the repeating preview request; FocusStateCallback follows its results. */
    public void startPreviewRequest() {
        if (captureSession == null || requestBuilder == null) {
            return;
        }
        try {
            // Replaces any earlier repeating request; each result goes to a new
            // FocusStateCallback.
            captureSession.setRepeatingRequest(requestBuilder.build(), new FocusStateCallback(this), handler());
        } catch (CameraAccessException | IllegalStateException e) {
            reportError(2, ErrorMessages.errorMessages.get(2));
        }
    }

    /** Takes the still once focus and exposure are settled. */
    public void capturePicture() {
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            // State 4 and suspended are set before any request is sent, so callbacks that run
            // during the capture already see the picture as taken.
            captureState = 4;
            suspended = true;
            CaptureRequest.Builder still = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // The still targets only the ImageReader, so it is delivered as an image and not drawn
            // on the preview.
            still.addTarget(imageReader.getSurface());
            still.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The repeating preview is stopped before the still is sent; this class restarts it
            // only in resumePreview.
            captureSession.stopRepeating();
            captureSession.capture(still.build(), new CaptureCompletedCallback(this), handler());
        } catch (CameraAccessException | IllegalStateException e) {
            reportError(2, ErrorMessages.errorMessages.get(2));
        }
    }

    /** Exposure not converged yet: runs the precapture sequence and waits for it (state 2). */
    public void retryCapture() {
        if (captureSession == null || requestBuilder == null) {
            return;
        }
        try {
            // START goes out in one capture and the builder returns to IDLE straight after, so
            // later repeating requests built from it do not retrigger precapture.
            requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            captureState = 2;
            captureSession.capture(requestBuilder.build(), new FocusStateCallback(this), handler());
            requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        } catch (CameraAccessException | IllegalStateException e) {
            reportError(2, ErrorMessages.errorMessages.get(2));
        }
    }

    /** The still is taken: focus is released and the preview resumes. */
    public void handleCaptureDone() {
        if (requestBuilder != null && captureSession != null) {
            // CANCEL is sent once with no callback to unlock focus, then the builder is set back
            // to IDLE for the repeating request.
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            try {
                captureSession.capture(requestBuilder.build(), null, handler());
            } catch (CameraAccessException | IllegalStateException e) {
                reportError(2, ErrorMessages.errorMessages.get(2));
            }
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        }
        // captureState is reset even when the cancel failed, so the next picture starts from
        // preview state.
        captureState = 0;
        // Resuming is posted to the camera thread, not run inline, and ResumeRunnable is handed
        // this controller.
        handler().post(new ResumeRunnable(this));
    }

    public void resumePreview() {
        // suspended is cleared before the repeating request is reissued.
        suspended = false;
        startPreviewRequest();
    }

    public void releaseDevice() {
        // The session is closed first, then the device, then the reader and surface it wrote to.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
        // requestBuilder and captureState are reset, but previewSize and the handler thread are
        // kept for a later open.
        requestBuilder = null;
        captureState = 0;
    }

    public void reportError(int code, String message) {
        // Logs the code in brackets before the message: reportError(2, m) logs "[2]" followed by
        // m. In this class, code 1 is used for opening, 2 for capture requests and 3 for session
        // setup.
        MDLog.e("Camera", "[" + code + "]" + message, null);
    }
}
