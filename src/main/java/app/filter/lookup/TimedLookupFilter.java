/*
 * Fades in a color lookup over time. The source and a lookup-graded second input are blended. The
 * clock set through setTimeStamp drives two ramps: first the blend mix, later the lookup
 * intensity. restart() rewinds this timeline, and loadLookup supplies the lookup image from a
 * directory.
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

public class TimedLookupFilter extends GpuFilter implements TimestampReceiver {

    public boolean animating = false;

    public long startTime = -1;
    public long currentTime = -1;
    public float progress = 0;

    public BlendFilter blendFilter;
    public LookupFilter lookupFilter;
    public InputFilter sourceFilter;
    public InputFilter lookupSourceFilter;

    public String lookupPath;
    public Bitmap lookupBitmap;

    public TimedLookupFilter() {
        lookupFilter = new LookupFilter();
        sourceFilter = new InputFilter();
        lookupSourceFilter = new InputFilter();
        blendFilter = new BlendFilter();

        // the source goes straight into the blend, the second input through the lookup
        blendFilter.blendAlpha = 1.0f;
        sourceFilter.addTarget(blendFilter);
        lookupSourceFilter.addTarget(lookupFilter);
        lookupFilter.addTarget(blendFilter);

        // the blend result is the output of this group
        blendFilter.registerFilterLocation(sourceFilter, 0);
        blendFilter.registerFilterLocation(lookupFilter, 1);
        blendFilter.addTarget(this);

        registerInitialFilter(sourceFilter);
        registerInitialFilter(lookupSourceFilter);
        registerTerminalFilter(blendFilter);
    }

    /**
     * The next frame takes its timestamp as the new start, and both ramps begin again from 0.
     */
    public final synchronized void restart() {
        startTime = -1;
        animating = true;
        lookupFilter.intensity = 0;
        blendFilter.mixProgress = 0;
    }

    @Override
    public synchronized void destroy() {
        // Frees the bitmap decoded by loadLookup, skipping it if it is already recycled.
        if (lookupBitmap != null && !lookupBitmap.isRecycled()) lookupBitmap.recycle();
        super.destroy();
    }

    @Override
    public synchronized void newTextureReady(int sourceTexture, TextureFrame output, boolean doNotRender) {
        // -1 means not started. If no timestamp has arrived yet, currentTime is also -1, so the
        // start is taken again on the next frame.
        if (startTime==-1) {
            startTime = currentTime;
        }

        if (animating) {
            long time = currentTime-startTime;

            // The mix ramps linearly over the first 500 timestamp units, e.g. time 250 gives 0.5.
            if (time<500) {
                progress = ((float)time/500f);
            } else {
                progress = 1.0f;
            }
            blendFilter.mixProgress = progress;

            // The lookup stays at 0 until 1000, then ramps to full by 1500, e.g. time 1250 gives
            // intensity 0.5.
            if (time<1000) {
                lookupFilter.intensity = 0.0f;
            } else if (time<1500) {
                float intensity = ((float)(time-1000)/500f);
                lookupFilter.intensity = intensity;
            } else {
                lookupFilter.intensity = 1.0f;
            }
        }
        super.newTextureReady(sourceTexture, output, doNotRender);
    }

    @Override
    public void setTimeStamp(long timestamp) {
        currentTime = timestamp;
    }

    public synchronized void loadLookup(String path) {
        // A fixed file name is appended to the given directory.
        lookupPath = path + "/lookup2.jpg";

        if (!TextUtils.isEmpty(lookupPath)) {
            File lookupFile = new File(lookupPath);
            // If the file is missing, lookupBitmap keeps any earlier bitmap, which is applied
            // again below; decodeFile can also yield null.
            if (lookupFile.exists()) {
                lookupBitmap = BitmapFactory.decodeFile(lookupPath);
            }
        }

        if (lookupBitmap != null) {
            lookupFilter.setLookupBitmap(lookupBitmap);
            lookupFilter.intensity = 0; // Start at 0 to blend in smoothly
        }
    }
}
