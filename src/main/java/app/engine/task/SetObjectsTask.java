/*
 * Runnable that sends a captured long array of object values to the native dispatcher together
 * with the director pointer. Both pointers are read when it runs.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XEEventDispatcher;

public class SetObjectsTask implements Runnable {
    public final XEEventDispatcher dispatcher;

    public final long[] objects;

    public SetObjectsTask(final XEEventDispatcher eventDispatcher, final long[] objects) {
        this.dispatcher = eventDispatcher;
        this.objects = objects;
    }

    @Override
    public void run() {
        XEEventDispatcher.nativeSetObjects(this.dispatcher.nativePtr, this.dispatcher.director.nativePtr, this.objects);
    }
}
