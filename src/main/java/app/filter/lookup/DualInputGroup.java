/*
 * Connects two input filters to one ColorAdjustFilter at slots 0 and 1 and makes that filter the
 * group's output. The setters write straight into the adjust filter's public fields, so each value
 * is in place for whatever frame next reads it. Intensity and brightness are inverted on the way
 * in. setInputBitmaps re-enables the filter each time it sets both bitmaps.
 */
package app.filter.lookup;

import android.graphics.Bitmap;

import gpu.image.core.filter.GpuFilter;
import gpu.image.core.input.GroupReceiver;
import app.util.LogHelper;

public class DualInputGroup extends GpuFilter implements GroupReceiver {
    public InputFilter firstInput;
    public InputFilter secondInput;
    public ColorAdjustFilter adjustFilter;

    public DualInputGroup() {
        firstInput = new InputFilter();
        secondInput = new InputFilter();
        adjustFilter = new ColorAdjustFilter();

        firstInput.addTarget(adjustFilter);
        secondInput.addTarget(adjustFilter);
        adjustFilter.registerFilterLocation(firstInput, 0);
        adjustFilter.registerFilterLocation(secondInput, 1);
        adjustFilter.addTarget(this);

        registerInitialFilter(firstInput);
        registerInitialFilter(secondInput);
        registerTerminalFilter(adjustFilter);

        adjustFilter.setEnabled(true);
        // The background colour starts with all four components at 1.0f.
        adjustFilter.setBackgroundColour(1.0f, 1.0f, 1.0f, 1.0f);
    }

    public void setInputBitmaps(Bitmap firstBitmap, Bitmap secondBitmap) {
        // If any part of the graph is missing, the guard skips the whole update, including the
        // re-enable; the bitmaps themselves are passed on unchecked.
        if (firstInput!=null && secondInput!=null && adjustFilter!=null) {
            firstInput.setBitmap(firstBitmap);
            secondInput.setBitmap(secondBitmap);
            adjustFilter.setEnabled(true);
        }
    }

    // Stored as 2 - value.
    public void setIntensity(float value) {
        ColorAdjustFilter f = adjustFilter;
        // Example: value 0.25 gives 1.75, value 1 gives 1, and value 0 gives 2. The target field
        // is then set to the same number, so the two agree.
        f.intensity = 1 - value + 1;
        f.intensityTarget = f.intensity;
    }

    public void setShadowLevel(float value) {
        ColorAdjustFilter f = adjustFilter;
        f.shadowLevel = value;
        f.shadowLevelTarget = f.shadowLevel;
    }

    public void setSharpness(float value) {
        ColorAdjustFilter f = adjustFilter;
        // The raw value goes through LogHelper.scale with the fixed arguments 1, 2, 1 before it is
        // stored; unlike setIntensity and setShadowLevel, there is no target field to update.
        f.sharpness = LogHelper.scale(value, 1, 2, 1);
    }

    // Stored as 2 - value.
    public void setBrightness(float value) {
        ColorAdjustFilter f = adjustFilter;
        f.brightness = 1 - value + 1;
    }

    public void setOrientation(boolean isFlipped, int rotation) {
        ColorAdjustFilter adjustFilter = this.adjustFilter;
        adjustFilter.flipped = isFlipped;
        adjustFilter.rotation = rotation;
    }
}
