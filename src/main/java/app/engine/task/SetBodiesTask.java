/*
 * Runnable that sends a captured long array of body values to the native dispatcher together with
 * the director pointer. The array is stored by reference, so changes made to it before run are
 * what gets sent.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XEEventDispatcher;

public class SetBodiesTask implements Runnable {
    public final XEEventDispatcher dispatcher;

    public final long[] bodies;

    public SetBodiesTask(final XEEventDispatcher eventDispatcher, final long[] bodies) {
        this.dispatcher = eventDispatcher;
        this.bodies = bodies;
    }

    @Override
    public void run() {
        XEEventDispatcher.nativeSetBodys(this.dispatcher.nativePtr, this.dispatcher.director.nativePtr, this.bodies);
    }
}
