/*
 * Runnable that unpacks a Segment into its byte array, count, offset and stride and passes them to
 * the native dispatcher. The Segment's fields are read at run time, and the native call takes
 * offset before stride.
 */
package app.engine.task;

import app.engine.model.Segment;

import com.dorviria.xeengine.xnative.XEEventDispatcher;

public class SetSegmentTask implements Runnable {

    public final XEEventDispatcher dispatcher;

    public final Segment segment;

    public SetSegmentTask(final XEEventDispatcher eventDispatcher, final Segment segment) {
        this.dispatcher = eventDispatcher;
        this.segment = segment;
    }

    @Override
    public void run() {
        XEEventDispatcher.nativeSetSegment(this.dispatcher.nativePtr, this.dispatcher.director.nativePtr, this.segment.data, this.segment.count, this.segment.offset, this.segment.stride);

    }
}
