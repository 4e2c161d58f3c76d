/*
 * Runnable that sends a captured long array of expression values to the native dispatcher. Unlike
 * the face, hand, body and object setters, it passes no director pointer.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XEEventDispatcher;

public class SetExpressionsTask implements Runnable {
    public final XEEventDispatcher dispatcher;

    public final long[] expressions;

    public SetExpressionsTask(final XEEventDispatcher eventDispatcher, final long[] expressions) {
        this.dispatcher = eventDispatcher;
        this.expressions = expressions;
    }

    @Override
    public void run() {
        XEEventDispatcher.nativeSetExpressions(this.dispatcher.nativePtr, this.expressions);
    }
}
