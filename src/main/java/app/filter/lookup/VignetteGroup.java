/*
 * Wires two input filters into a single VignetteFilter at slots 0 and 1, routes its output back
 * into this group, and registers the inputs as entry points and the vignette filter as the exit.
 */
package app.filter.lookup;

import gpu.image.core.filter.GpuFilter;
import gpu.image.core.input.GroupReceiver;

public class VignetteGroup extends GpuFilter implements GroupReceiver {
    public InputFilter firstInput;
    public InputFilter secondInput;
    public VignetteFilter vignetteFilter;

    public VignetteGroup() {
        firstInput = new InputFilter();
        secondInput = new InputFilter();
        vignetteFilter = new VignetteFilter();;

        firstInput.addTarget(vignetteFilter);
        secondInput.addTarget(vignetteFilter);
        vignetteFilter.registerFilterLocation(firstInput, 0);
        vignetteFilter.registerFilterLocation(secondInput, 1);
        vignetteFilter.addTarget(this);

        registerInitialFilter(firstInput);
        registerInitialFilter(secondInput);
        registerTerminalFilter(vignetteFilter);

        // The filter starts enabled with feather at 0.0; its other parameters keep whatever
        // defaults VignetteFilter gives them.
        vignetteFilter.enabled = true;
        vignetteFilter.feather = 0.0f;
    }
}
