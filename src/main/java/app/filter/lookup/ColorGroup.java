/*
 * Wires two input filters into a single ColorMatrixFilter at slots 0 and 1, routes its output back
 * into this group, and registers the inputs as entry points and the matrix filter as the exit.
 */
package app.filter.lookup;

import gpu.image.core.filter.GpuFilter;
import gpu.image.core.input.GroupReceiver;

public class ColorGroup extends GpuFilter implements GroupReceiver {
    public InputFilter firstInput;
    public InputFilter secondInput;
    public ColorMatrixFilter colorMatrixFilter;

    public ColorGroup() {
        firstInput = new InputFilter();
        secondInput = new InputFilter();
        colorMatrixFilter = new ColorMatrixFilter();;

        firstInput.addTarget(colorMatrixFilter);
        secondInput.addTarget(colorMatrixFilter);
        // Swapping these slot numbers would swap which input the matrix filter treats as its first
        // source and which as its second.
        colorMatrixFilter.registerFilterLocation(firstInput, 0);
        colorMatrixFilter.registerFilterLocation(secondInput, 1);
        colorMatrixFilter.addTarget(this);

        registerInitialFilter(firstInput);
        registerInitialFilter(secondInput);
        registerTerminalFilter(colorMatrixFilter);

        // The filter starts enabled, and every shift and scale field, alpha included, starts at
        // 0.0f; callers change them through the public colorMatrixFilter field.
        colorMatrixFilter.enabled = true;
        colorMatrixFilter.redShift = 0.0f;
        colorMatrixFilter.greenShift = 0.0f;
        colorMatrixFilter.blueShift = 0.0f;
        colorMatrixFilter.redScale = 0.0f;
        colorMatrixFilter.greenScale = 0.0f;
        colorMatrixFilter.blueScale = 0.0f;
        colorMatrixFilter.alphaShift = 0.0f;
        colorMatrixFilter.alphaScale = 0.0f;
    }
}
