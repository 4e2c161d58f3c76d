package app.filter.lookup;

import app.image.gpu.filter.BeautyRenderer;
import app.image.gpu.filter.GpuFilter;
import app.image.gpu.filter.basic.EmptyFilter;
import app.image.gpu.timing.TimestampReceiver;

/**
 * Mixes the given renderer with an empty filter and forwards timestamps to the renderer.
 */
public class TimestampFilterGroup extends GpuFilter implements TimestampReceiver {

    public MixFilter outputFilter;

    public BeautyRenderer source;

    public TimestampFilterGroup(BeautyRenderer source) {
        // The field is set only for timestamp receivers. Otherwise it stays null and setTimeStamp
        // does nothing.
        if (source instanceof TimestampReceiver) {
            this.source = source;
        }

        EmptyFilter emptyFilter = new EmptyFilter();

        outputFilter = new MixFilter();

        emptyFilter.addTarget(outputFilter);
        // This uses the parameter, so the renderer is wired in even when the field stays null.
        source.addTarget(outputFilter);
        outputFilter.registerFilterLocation(emptyFilter,0);
        outputFilter.registerFilterLocation(source,1);
        outputFilter.addTarget(this);

        registerInitialFilter(emptyFilter);
        registerInitialFilter(source);
        registerTerminalFilter(outputFilter);
    }

    @Override
    public void setTimeStamp(long timestamp) {
        if (source != null && source instanceof TimestampReceiver) {
            ((TimestampReceiver)source).setTimeStamp(timestamp);
        }
    }
}
