/*
 * Runnable that sends a captured long array of face values to the native dispatcher together with
 * the director pointer. ClearFacesTask sends null through the same native call.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XEEventDispatcher;

public class SetFacesTask implements Runnable {
    public final XEEventDispatcher dispatcher;

    public final long[] faces;

    public SetFacesTask(final XEEventDispatcher eventDispatcher, final long[] faces) {
        this.dispatcher = eventDispatcher;
        this.faces = faces;
    }

    @Override
    public void run() {
        XEEventDispatcher.nativeSetFaces(this.dispatcher.nativePtr, this.dispatcher.director.nativePtr, this.faces);
    }
}
