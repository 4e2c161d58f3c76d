/*
 * Runnable that first clears the dispatcher's active flag and then sends a captured raw ArrayList
 * of hand data to native code with the director pointer. ClearHandsTask later sends null and sets
 * the flag back to true.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XEEventDispatcher;

import java.util.ArrayList;

public class SetHandsTask implements Runnable {
    public final XEEventDispatcher dispatcher;

    public final ArrayList hands;

    public SetHandsTask(final XEEventDispatcher eventDispatcher, final ArrayList hands) {
        this.dispatcher = eventDispatcher;
        this.hands = hands;
    }

    @Override
    public void run() {
        this.dispatcher.active = false;
        XEEventDispatcher.nativeSetHands(this.dispatcher.nativePtr, this.dispatcher.director.nativePtr, this.hands);
    }
}
