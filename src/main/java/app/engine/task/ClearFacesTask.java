/*
 * Runnable that sends null as the faces to the native dispatcher. The dispatcher and director
 * pointers are read when it runs, not when it is built.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XEEventDispatcher;

public class ClearFacesTask implements Runnable {
    public final XEEventDispatcher dispatcher;

    public ClearFacesTask(final XEEventDispatcher eventDispatcher) {
        this.dispatcher = eventDispatcher;
    }

    @Override
    public void run() {
        XEEventDispatcher.nativeSetFaces(this.dispatcher.nativePtr, this.dispatcher.director.nativePtr, null);
    }
}
