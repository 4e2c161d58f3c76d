/*
 * Posted to the UI handler by CompletionListener.onOutputFormat. It sets the surface holder's
 * fixed size to the process's surface width and height, and does nothing if the reference or the
 * holder it yields is null.
 */
package media.editor;

import android.view.SurfaceHolder;

public class SurfaceSizeUpdater implements Runnable {

    public final CompletionListener callback;

    public SurfaceSizeUpdater(CompletionListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        if (callback.process.surfaceRef == null) {
            return;
        }

        SurfaceHolder holder = callback.process.surfaceRef.get();
        if (holder != null) {
            holder.setFixedSize(callback.process.surfaceWidth, callback.process.surfaceHeight);
        }
    }

}
