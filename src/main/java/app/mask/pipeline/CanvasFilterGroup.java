/*
 * Wraps a pass-through input that, once a canvas bitmap is supplied, feeds two branches: the raw
 * frame, and a SplitFilter feeding CanvasOverlayFilter. BlendFilter takes these as inputs 0 and 1.
 * setCanvasBitmap builds this graph once under listLock, then stores the bitmap on the overlay and
 * marks it dirty for upload.
 */
package app.mask.pipeline;

import android.graphics.Bitmap;

import gpu.image.core.filter.GpuFilter;
import gpu.image.core.filter.basic.EmptyFilter;
import gpu.image.core.filter.blend.BlendFilter;
import gpu.image.core.filter.lookup.SplitFilter;

public final class CanvasFilterGroup extends GpuFilter {

    public EmptyFilter inputFilter;
    public CanvasOverlayFilter canvasFilter;
    public BlendFilter blendFilter;
    public SplitFilter splitFilter;

    public boolean initialized;

    /**
     * Starts as one pass-through that is both the initial and the terminal filter.
     */
    public CanvasFilterGroup() {
        inputFilter = new EmptyFilter();
        inputFilter.addTarget(this);

        registerInitialFilter(inputFilter);
        registerTerminalFilter(inputFilter);
    }

    public final void setCanvasBitmap(Bitmap bmp) {
        synchronized (listLock) {
            // the blend branch is built lazily on the first bitmap
            if (!initialized) {
                // inputFilter stops being terminal and becomes an inner filter before the blend
                // branch is attached.
                inputFilter.removeTarget(this);
                removeTerminalFilter(inputFilter);
                registerFilter(inputFilter);

                blendFilter = new BlendFilter();
                blendFilter.addTarget(this);

                splitFilter = new SplitFilter(0.02f, 1.f);
                canvasFilter = new CanvasOverlayFilter();

                inputFilter.addTarget(blendFilter);
                inputFilter.addTarget(splitFilter);
                splitFilter.addTarget(canvasFilter);
                canvasFilter.addTarget(blendFilter);

                blendFilter.registerFilterLocation(inputFilter, 0);
                blendFilter.registerFilterLocation(canvasFilter, 1);
                blendFilter.addTarget(this);
                registerTerminalFilter(blendFilter);

                initialized = true;
            }

            CanvasOverlayFilter overlay = canvasFilter;
            // Uses the overlay's own lock, the same one its frame callback takes to read the
            // bitmap.
            synchronized (overlay.listLock) {
                overlay.canvasBitmap = bmp;
                overlay.bitmapDirty = true;
            }
        }
    }

    /**
     * blendFilter, canvasFilter and splitFilter stay null until the first bitmap, hence the
     * checks.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (blendFilter != null) {
            blendFilter.destroy();
        }
        if (canvasFilter != null) {
            canvasFilter.destroy();
        }
        if (splitFilter != null) {
            splitFilter.destroy();
        }
        if (inputFilter != null) {
            inputFilter.destroy();
        }
    }
}
