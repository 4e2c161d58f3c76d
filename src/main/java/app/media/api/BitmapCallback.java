package app.media.api;

import android.graphics.Bitmap;

/**
 * Receives a captured picture, or the exception that stopped it.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap, Exception exception);
}
