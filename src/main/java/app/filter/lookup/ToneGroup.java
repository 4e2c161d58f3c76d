/*
 * Routes two input filters into one ToneFilter at slots 0 and 1 and returns its output to this
 * group, registering the inputs as entry points and the tone filter as the exit.
 */
package app.filter.lookup;

import gpu.image.core.filter.GpuFilter;
import gpu.image.core.input.GroupReceiver;

public class ToneGroup extends GpuFilter implements GroupReceiver {
    public InputFilter firstInput;
    public InputFilter secondInput;
    public ToneFilter toneFilter;

    public ToneGroup() {
        firstInput = new InputFilter();
        secondInput = new InputFilter();
        toneFilter = new ToneFilter();;

        firstInput.addTarget(toneFilter);
        secondInput.addTarget(toneFilter);
        toneFilter.registerFilterLocation(firstInput, 0);
        toneFilter.registerFilterLocation(secondInput, 1);
        toneFilter.addTarget(this);

        registerInitialFilter(firstInput);
        registerInitialFilter(secondInput);
        registerTerminalFilter(toneFilter);

        // The defaults are enabled, strength 0.8 and offset 0.0; callers adjust them through the
        // public toneFilter field.
        toneFilter.enabled = true;
        toneFilter.strength = 0.8f;
        toneFilter.offset = 0.0f;
    }
}
