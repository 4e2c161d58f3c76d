package app.image.process;

import android.graphics.Bitmap;

import app.media.api.BitmapCallback;

/**
 * A picture being taken: status bit 0x10 once the image is in, 0x01 once its Exif is in. finish
 * hands the image to the callback and clears the capture.
 */
public class PendingBitmap {
    public Bitmap bitmap;
    public int status;
    public boolean needExif;
    public boolean gotExif;
    public BitmapCallback callback;

    public void finish() {
        BitmapCallback target = callback;
        Bitmap result = bitmap;
        bitmap = null;
        status = 0;
        gotExif = false;
        callback = null;
        if (target != null) {
            target.onBitmapLoaded(result, null);
        }
    }
}
