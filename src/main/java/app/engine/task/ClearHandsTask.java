/*
 * Runnable that sends null hands to the native dispatcher and then sets the dispatcher's active
 * flag to true. This reverses SetHandsTask, which clears the flag before sending hands.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XEEventDispatcher;

public class ClearHandsTask implements Runnable {
    public final XEEventDispatcher dispatcher;

    public ClearHandsTask(final XEEventDispatcher eventDispatcher) {
        this.dispatcher = eventDispatcher;
    }

    @Override
    public void run() {
        XEEventDispatcher.nativeSetHands(this.dispatcher.nativePtr, this.dispatcher.director.nativePtr, null);
        this.dispatcher.active = true;
    }
}
