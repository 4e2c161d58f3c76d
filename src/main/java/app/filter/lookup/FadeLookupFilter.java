/*
 * Applies a colour lookup table to the first input and blends the result with the second input,
 * animating the mix over time. Frames flow from firstInput to saturationFilter, then to
 * lookupFilter, then to blendFilter slot 0, with secondInput at blendFilter slot 1. loadLookup
 * decodes a bitmap and marks it pending, and the next newTextureReady call hands it to
 * lookupFilter. startFade arms a timer that newTextureReady advances using the timestamp last
 * passed to setTimeStamp. All of these methods except setTimeStamp share the object's lock.
 */
package app.filter.lookup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

import gpu.image.core.filter.GpuFilter;
import gpu.image.core.filter.color.LookupFilter;
import gpu.image.core.output.TextureFrame;
import gpu.image.core.input.TimestampReceiver;

public class FadeLookupFilter extends GpuFilter implements TimestampReceiver {
    public String lookupPath;
    public Bitmap lookupBitmap;
    public boolean fading = false;
    /**
     * The value -1 means no start time has been recorded; the next frame replaces it with the
     * current timestamp.
     */
    public long fadeStartTime = -1;
    public long timestamp = -1;
    public float fadeProgress = 0;
    public float lookupStrength = 0;
    public boolean lookupPending = true;

    public InputFilter firstInput = new InputFilter();
    public InputFilter secondInput = new InputFilter();
    public BlendFilter blendFilter = new BlendFilter();
    public LookupFilter lookupFilter = new LookupFilter();
    public InsetTextureFilter saturationFilter = new InsetTextureFilter();

    public FadeLookupFilter() {
        firstInput.addTarget(saturationFilter);
        saturationFilter.addTarget(lookupFilter);
        lookupFilter.addTarget(blendFilter);
        secondInput.addTarget(blendFilter);
        blendFilter.registerFilterLocation(lookupFilter, 0);
        blendFilter.registerFilterLocation(secondInput, 1);
        blendFilter.addTarget(this);
        // Blend alpha is 0.2 before any fade runs.
        blendFilter.blendAlpha = 0.2f;
        saturationFilter.setInsetRatio(0.9259259f);

        registerInitialFilter(firstInput);
        registerInitialFilter(secondInput);
        registerTerminalFilter(blendFilter);
    }

    public final synchronized void startFade() {
        // Resetting the start time to -1 makes the next frame record its own timestamp as the
        // start, so a repeated call restarts the ramp from zero.
        fadeStartTime = -1;
        fading = true;
        blendFilter.mixProgress = fadeProgress;
        blendFilter.blendAlpha = 0.2f;
        blendFilter.mixProgress = 0;
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
        // The bitmap is recycled after super.destroy and the field is nulled, so a later
        // newTextureReady fails its null check and never passes a recycled bitmap to lookupFilter.
        if (lookupBitmap!=null && !lookupBitmap.isRecycled()) {
            lookupBitmap.recycle();
            lookupBitmap = null;
        }
    }

    @Override
    public synchronized void newTextureReady(int texture, TextureFrame frame, boolean releaseWhenDone) {
        // The bitmap is applied on the frame path once per load. loadLookup sets lookupPending
        // back to true, so a later loaded bitmap reaches lookupFilter on the next frame.
        if (lookupBitmap!=null && lookupPending) {
            lookupFilter.setLookupBitmap(lookupBitmap);
            lookupFilter.intensity = 1;
            lookupPending = false;
        }

        if (fadeStartTime==-1) {
            fadeStartTime = timestamp;
        }

        // Mix progress ramps up over 1500 ms; blend alpha holds at 0.2 for the first 200 ms, then rises to 1.
        if (fading) {
            // Example: at 700 ms, fadeProgress is 700/1500 = 0.467 and lookupStrength is 0.2 +
            // 500/1500 = 0.533. At 1700 ms, progress is 1 and strength is 1.2, which is clamped to
            // 1. Strength first reaches 1 at 1400 ms.
            long times = timestamp - fadeStartTime;
            if (times<1500) {
                fadeProgress = times/(float)1500;
            } else {
                fadeProgress = 1;
            }

            if (times<200) {
                lookupStrength = 0.2f;
            } else {
                lookupStrength = 0.2f + (times-200)/(float)1500;
            }

            if (lookupStrength>1) {
                lookupStrength = 1;
            }

            blendFilter.mixProgress = fadeProgress;
            blendFilter.blendAlpha = lookupStrength;
        }

        super.newTextureReady(texture, frame, releaseWhenDone);
    }

    @Override
    public void setTimeStamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public synchronized void loadLookup(String folder) {
        // The file name is fixed. If the file is missing, the previous bitmap and pending flag
        // stay as they were. If decodeFile fails, it returns null, so nothing is applied on the
        // frame path.
        lookupPath = folder + "/lookup3.jpg";
        File lookupFile =  TextUtils.isEmpty(lookupPath) ? null : new File(lookupPath);
        if (lookupFile!=null && lookupFile.exists()) {
            lookupBitmap = BitmapFactory.decodeFile(lookupPath);
            lookupPending = true;
        }
    }
}
