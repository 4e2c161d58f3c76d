/*
 * Builds a small graph in which two input filters both feed one SharpenFilter, whose output comes
 * back to this group; the inputs are registered as entry points and the sharpen filter as the
 * terminal one.
 */
package app.filter.lookup;

import gpu.image.core.filter.GpuFilter;
import gpu.image.core.input.GroupReceiver;

public class EdgeGroup extends GpuFilter implements GroupReceiver {
    public InputFilter firstInput;
    public InputFilter secondInput;
    public SharpenFilter sharpenFilter;

    public EdgeGroup() {
        firstInput = new InputFilter();
        secondInput = new InputFilter();
        sharpenFilter = new SharpenFilter();

        firstInput.addTarget(sharpenFilter);
        secondInput.addTarget(sharpenFilter);
        sharpenFilter.registerFilterLocation(firstInput, 0);
        sharpenFilter.registerFilterLocation(secondInput, 1);
        sharpenFilter.addTarget(this);

        registerInitialFilter(firstInput);
        registerInitialFilter(secondInput);
        registerTerminalFilter(sharpenFilter);

        // The filter is enabled at construction, and no other sharpen parameters are set here.
        sharpenFilter.setEnabled(true);
    }
}
