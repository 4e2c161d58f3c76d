/*
 * Builds a fixed filter graph in which two input filters both feed one ShadowFilter, whose output
 * returns to this group; the group exposes the inputs as its entry points and the shadow filter as
 * its exit.
 */
package app.filter.lookup;

import gpu.image.core.filter.GpuFilter;
import gpu.image.core.input.GroupReceiver;

public class BlendGroup extends GpuFilter implements GroupReceiver {
    public InputFilter firstInput;
    public InputFilter secondInput;
    public ShadowFilter shadowFilter;

    public BlendGroup() {
        firstInput = new InputFilter();
        secondInput = new InputFilter();
        shadowFilter = new ShadowFilter();

        firstInput.addTarget(shadowFilter);
        secondInput.addTarget(shadowFilter);
        // The slot numbers tie each input to a fixed position on the shadow filter: firstInput is
        // slot 0 and secondInput is slot 1.
        shadowFilter.registerFilterLocation(firstInput, 0);
        shadowFilter.registerFilterLocation(secondInput, 1);
        shadowFilter.addTarget(this);

        registerInitialFilter(firstInput);
        registerInitialFilter(secondInput);
        registerTerminalFilter(shadowFilter);

        shadowFilter.setEnabled(true);
    }
}
