/*
 * Wraps a renderer in a group that mixes it with an empty pass-through filter, and forwards
 * timestamps to the renderer when it accepts them.
 */
package app.filter.lookup;

import gpu.image.core.filter.BeautyRenderer;
import gpu.image.core.filter.GpuFilter;
import gpu.image.core.filter.basic.EmptyFilter;
import gpu.image.core.input.TimestampReceiver;

public class TimestampFilterGroup extends GpuFilter implements TimestampReceiver {

    public MixFilter outputFilter;

    public BeautyRenderer source;

    public TimestampFilterGroup(BeautyRenderer source) {
        // The field is kept only for timestamp receivers, but the argument is wired into the graph
        // either way.
        if (source instanceof TimestampReceiver) {
            this.source = source;
        }

        EmptyFilter emptyFilter = new EmptyFilter();

        outputFilter = new MixFilter();

        emptyFilter.addTarget(outputFilter);
        source.addTarget(outputFilter);
        // Slot 0 is the empty filter and slot 1 the wrapped renderer.
        outputFilter.registerFilterLocation(emptyFilter,0);
        outputFilter.registerFilterLocation(source,1);
        outputFilter.addTarget(this);

        registerInitialFilter(emptyFilter);
        registerInitialFilter(source);
        registerTerminalFilter(outputFilter);
    }

    @Override
    public void setTimeStamp(long timestamp) {
        // Does nothing when the renderer was not stored.
        if (source != null && source instanceof TimestampReceiver) {
            ((TimestampReceiver)source).setTimeStamp(timestamp);
        }
    }
}
