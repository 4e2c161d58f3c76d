/*
 * Receives a loaded bitmap for the controller's pending capture, reports any load exception to the
 * frame-params listener, then marks the image as received and lets the controller continue.
 */
package app.media;

import android.graphics.Bitmap;

import app.image.process.PendingBitmap;
import app.media.api.BitmapCallback;
import app.media.callback.ResultListener;

public class ControllerBitmapListener implements BitmapCallback {
    public final CameraController controller;

    public ControllerBitmapListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Exception exception) {
        // After an exception the bitmap is still stored and the 0x10 bit still set, so a failed
        // load reaches onBitmapReady too.
        if (exception != null && controller.frameParams != null) {
            ((ResultListener) controller.frameParams).onResult(-1, exception);
        }

        PendingBitmap pending = controller.pendingBitmap;
        pending.bitmap = bitmap;
        // 0x10：已拿到图像
        pending.status |= 0x10;
        controller.onBitmapReady();
    }
}
